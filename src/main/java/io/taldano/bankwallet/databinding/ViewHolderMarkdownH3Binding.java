/*
 * Gives typed access to a third-level heading row whose LinearLayout root holds a single heading
 * text view. inflate builds the row from its layout resource and passes it to bind, which finds
 * the text view by id or throws naming that id.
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

public final class ViewHolderMarkdownH3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView h3;

  private ViewHolderMarkdownH3Binding(@NonNull LinearLayout rootView, @NonNull TextView h3) {
    this.rootView = rootView;
    this.h3 = h3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMarkdownH3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMarkdownH3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so bind gets the row root and not the parent.
    View root = inflater.inflate(R.layout.view_holder_markdown_h3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMarkdownH3Binding bind(@NonNull View rootView) {
    // With only one required child, a plain null check replaces the labeled block used where there
    // are several.
    int id = R.id.h3;
    TextView h3 = ViewBindings.findChildViewById(rootView, id);
    if (h3 == null) {
      // The exception message carries the resource name of R.id.h3.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewHolderMarkdownH3Binding((LinearLayout) rootView, h3);
  }
}
