/*
 * Gives typed access to a second-level heading row, made of a LinearLayout root with a heading
 * text view and a border view under it. inflate builds the row from its layout resource and passes
 * it to bind. bind finds each child by id in turn and throws with the resource name of the first
 * one absent.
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

public final class ViewHolderMarkdownH2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView h2;

  @NonNull
  public final View headingBottomBorder;

  private ViewHolderMarkdownH2Binding(@NonNull LinearLayout rootView, @NonNull TextView h2,
      @NonNull View headingBottomBorder) {
    this.rootView = rootView;
    this.h2 = h2;
    this.headingBottomBorder = headingBottomBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMarkdownH2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMarkdownH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so the view given to bind is the
    // row root.
    View root = inflater.inflate(R.layout.view_holder_markdown_h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMarkdownH2Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the thrown message depends on it being set before each
    // search.
    int id;
    missingId: {
      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }
      id = R.id.headingBottomBorder;
      View headingBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (headingBottomBorder == null) {
        break missingId;
      }
      // Reached only when both children were found; the root is cast to LinearLayout and the cast
      // fails for any other type.
      return new ViewHolderMarkdownH2Binding((LinearLayout) rootView, h2, headingBottomBorder);
    }
    // If h2 is found but headingBottomBorder is not, the message names R.id.headingBottomBorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
