/*
 * Gives typed access to a paragraph row whose ConstraintLayout root holds a list-item marker, the
 * paragraph text, and a quote Group with its background and border, and exposes the root again as
 * wrapper. inflate builds the row from its layout resource and passes it to bind. bind checks the
 * five children by id in a fixed order and throws naming the first missing one. The Group lets
 * callers show or hide the quote views together.
 */
package io.taldano.bankwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.taldano.bankwallet.R;

public final class ViewHolderMarkdownParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMarker;

  @NonNull
  public final TextView paragraph;

  /**
   * A ConstraintLayout Group; its visibility is applied to each view it references.
   */
  @NonNull
  public final Group quoted;

  @NonNull
  public final View quotedBg;

  @NonNull
  public final View quotedBorder;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ViewHolderMarkdownParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMarker, @NonNull TextView paragraph, @NonNull Group quoted,
      @NonNull View quotedBg, @NonNull View quotedBorder, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.listItemMarker = listItemMarker;
    this.paragraph = paragraph;
    this.quoted = quoted;
    this.quotedBg = quotedBg;
    this.quotedBorder = quotedBorder;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMarkdownParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is built unattached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMarkdownParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root is what reaches bind; attachment is done just below.
    View root = inflater.inflate(R.layout.view_holder_markdown_paragraph, parent, false);
    // A true flag needs a non-null parent, or addView cannot run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMarkdownParagraphBinding bind(@NonNull View rootView) {
    // The lookups run in the order of the fields, and id records the one in progress for the error
    // path after the block.
    int id;
    missingId: {
      id = R.id.listItemMarker;
      TextView listItemMarker = ViewBindings.findChildViewById(rootView, id);
      if (listItemMarker == null) {
        break missingId;
      }
      id = R.id.paragraph;
      TextView paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }
      id = R.id.quoted;
      Group quoted = ViewBindings.findChildViewById(rootView, id);
      if (quoted == null) {
        break missingId;
      }
      id = R.id.quotedBg;
      View quotedBg = ViewBindings.findChildViewById(rootView, id);
      if (quotedBg == null) {
        break missingId;
      }
      id = R.id.quotedBorder;
      View quotedBorder = ViewBindings.findChildViewById(rootView, id);
      if (quotedBorder == null) {
        break missingId;
      }
      // wrapper is the cast root and not a separate lookup, so it cannot be reported missing; a
      // root that is not a ConstraintLayout fails the cast.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;
      return new ViewHolderMarkdownParagraphBinding((ConstraintLayout) rootView, listItemMarker,
          paragraph, quoted, quotedBg, quotedBorder, wrapper);
    }
    // Example: if everything up to quoted is found but quotedBg is absent, id is R.id.quotedBg and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
