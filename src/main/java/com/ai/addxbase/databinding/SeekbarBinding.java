/*
 * Binds the seekbar layout, a RelativeLayout root holding one SeekBar and one TextView. inflate
 * builds the tree and passes its root to bind, which looks up the seek bar and then the text view.
 * It either returns the holder or throws naming the missing id.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class SeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekBarRelativeLayoutSeekBar;

  @NonNull
  public final TextView seekBarRelativeLayoutTextView;

  private SeekbarBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar seekBarRelativeLayoutSeekBar,
      @NonNull TextView seekBarRelativeLayoutTextView) {
    this.rootView = rootView;
    this.seekBarRelativeLayoutSeekBar = seekBarRelativeLayoutSeekBar;
    this.seekBarRelativeLayoutTextView = seekBarRelativeLayoutTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a given parent only shapes layout params
    // until addView below attaches the root.
    View root = inflater.inflate(R.layout.seekbar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // If both children are missing, the error names seek_bar_relative_layout_seek_bar because it
    // is checked first.
    missingId: {
      id = R.id.seek_bar_relative_layout_seek_bar;
      SeekBar seekBarRelativeLayoutSeekBar = rootView.findViewById(id);
      if (seekBarRelativeLayoutSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_layout_text_view;
      TextView seekBarRelativeLayoutTextView = rootView.findViewById(id);
      if (seekBarRelativeLayoutTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new SeekbarBinding((RelativeLayout) rootView, seekBarRelativeLayoutSeekBar,
          seekBarRelativeLayoutTextView);
    }
    // getResourceName turns the saved int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
