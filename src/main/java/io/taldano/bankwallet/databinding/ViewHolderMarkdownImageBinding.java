/*
 * Gives typed access to an image row whose ConstraintLayout root holds the image, its caption, a
 * placeholder Group with its background and icon, and exposes the root again as wrapper. inflate
 * builds the row from its layout resource and passes it to bind. bind looks up the five children
 * by id in a fixed order and throws with the resource name of the first one absent; wrapper needs
 * no lookup because it is the root. The Group lets callers set the visibility of the views it
 * references in one call.
 */
package io.taldano.bankwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.taldano.bankwallet.R;

public final class ViewHolderMarkdownImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageCaption;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group placeholder;

  @NonNull
  public final View placeholderBg;

  @NonNull
  public final ImageView placeholderIcon;

  /**
   * The same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ViewHolderMarkdownImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView imageCaption, @NonNull Group placeholder,
      @NonNull View placeholderBg, @NonNull ImageView placeholderIcon,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.image = image;
    this.imageCaption = imageCaption;
    this.placeholder = placeholder;
    this.placeholderBg = placeholderBg;
    this.placeholderIcon = placeholderIcon;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMarkdownImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMarkdownImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the row root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_holder_markdown_image, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMarkdownImageBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a break always carries the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.imageCaption;
      TextView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
        break missingId;
      }
      // The placeholder Group is found by id like the other views; a Group sits in the layout tree
      // but draws nothing.
      id = R.id.placeholder;
      Group placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.placeholderBg;
      View placeholderBg = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBg == null) {
        break missingId;
      }
      id = R.id.placeholderIcon;
      ImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }
      // The root is cast rather than searched for, so wrapper is never missing; a root of another
      // type throws ClassCastException.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;
      return new ViewHolderMarkdownImageBinding((ConstraintLayout) rootView, image, imageCaption,
          placeholder, placeholderBg, placeholderIcon, wrapper);
    }
    // Example: with image and caption present but no placeholder Group, the loop breaks at
    // R.id.placeholder and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
