/*
 * Binds the main activity layout, whose root is a coordinator layout holding a fragment container
 * and a Compose view for the pin lock. Callers get an instance either through inflate, which
 * builds the view tree from the layout resource and passes it to bind, or by calling bind on a
 * tree that already exists. bind looks up each required child by id and returns the typed holder,
 * or throws naming the first view it could not find.
 */
package io.taldano.bankwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.taldano.bankwallet.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as coordinator: both are taken from the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ComposeView pinLockComposeView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ComposeView pinLockComposeView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fragmentContainerView = fragmentContainerView;
    this.pinLockComposeView = pinLockComposeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because inflate returns the parent when it
    // attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root itself is the coordinator, so this cast throws ClassCastException if the view
    // passed in is of another type.
    CoordinatorLayout coordinator = (CoordinatorLayout)rootView;
    // id always holds the last id looked up, so breaking out of the block reports exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }
      id = R.id.pinLockComposeView;
      ComposeView pinLockComposeView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockComposeView == null) {
        break missingId;
      }
      return new ActivityMainBinding((CoordinatorLayout) rootView, coordinator,
          fragmentContainerView, pinLockComposeView);
    }
    // Example: if the fragment container is found but the Compose view is not, id is still
    // R.id.pinLockComposeView, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
