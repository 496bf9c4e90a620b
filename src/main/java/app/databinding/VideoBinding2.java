/*
 * Base binding for a recording review layout holding one VideoView. A subclass implements
 * setViewModel to store the bindable RecordingReviewViewModel, which getViewModel returns and
 * which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.RecordingReviewViewModel;

public abstract class VideoBinding2 extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  /**
   * Protected so that the subclass setter can assign it directly.
   */
  @Bindable
  protected RecordingReviewViewModel viewModel;

  protected VideoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable RecordingReviewViewModel viewModel);

  @Nullable
  public RecordingReviewViewModel getViewModel() {
      return viewModel;
  }
}
