/*
 * Pairs an ExoPlayer with an integer index; both properties stay reassignable.
 */
package video.player

import com.google.android.exoplayer2.ExoPlayer

class PlayerHolder(var exoPlayer: ExoPlayer, var index: Int)
