package video.player;

import androidx.lifecycle.f0_2;

import java.io.Serializable;

/**
 * All fields are boxed and default to null, so unboxing an unset Boolean or Integer throws
 * NullPointerException.
 */
public class TutorialVideoItem extends f0_2 implements Serializable {
    public   String title;
    public   String subtitle;
    public Integer position;
    public Integer count;
    public String actionLabel;
    public String message;
    public Boolean isSelected;
    public Boolean hasError;
    public Boolean isLoading;
    public Boolean isEmpty;
}
