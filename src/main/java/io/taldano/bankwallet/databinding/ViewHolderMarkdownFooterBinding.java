/*
 * Gives typed access to a footer row whose root is a LinearLayout holding a heading text view and
 * a bottom border view. inflate creates the row from its layout resource and hands it to bind.
 * bind resolves both children by id in a fixed order and throws with the resource name of the
 * first one it cannot find.
 */
package io.taldano.bankwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.taldano.bankwallet.R;

public final class ViewHolderMarkdownFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView h1;

  @NonNull
  public final View headingBottomBorder;

  private ViewHolderMarkdownFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView h1,
      @NonNull View headingBottomBorder) {
    this.rootView = rootView;
    this.h1 = h1;
    this.headingBottomBorder = headingBottomBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMarkdownFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps only its own layout attributes and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMarkdownFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so bind receives the row's root and not the parent.
    View root = inflater.inflate(R.layout.view_holder_markdown_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMarkdownFooterBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so the error after the block names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }
      id = R.id.headingBottomBorder;
      View headingBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (headingBottomBorder == null) {
        break missingId;
      }
      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewHolderMarkdownFooterBinding((LinearLayout) rootView, h1, headingBottomBorder);
    }
    // If h1 is present but the border is not, id is R.id.headingBottomBorder at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
