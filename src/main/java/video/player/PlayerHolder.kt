package video.player

import com.google.android.exoplayer2.ExoPlayer

/**
 * Pairs a player with the adapter position it was created for, as handed to VideoPreparedListener.
 */
class PlayerHolder(private var exoPlayer: ExoPlayer, private var index: Int)
