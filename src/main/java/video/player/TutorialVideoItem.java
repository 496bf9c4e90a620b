/*
 * Holder for one tutorial video entry, with public mutable fields for text, position, counts and
 * state flags; it extends ViewModel and is Serializable. All fields use boxed or reference types,
 * so each stays null until it is assigned.
 */
package video.player;

import androidx.lifecycle.ViewModel;

import java.io.Serializable;

public class TutorialVideoItem extends ViewModel implements Serializable {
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
    public String id;
    public String description;
    public String url;
    public Boolean isMostView;
    public Boolean isMostLike;
    public Boolean isRecent;
    public Integer likesCount;
    public Integer viewsCount;
    public Boolean likedByCustomer;
}
