/*
 * Gives typed access to the seven child views of the activity_feedback layout, rooted in a
 * LinearLayout. Either inflate overload ends in bind, which finds each child by id in a fixed
 * order. It builds the holder only if all seven are present; otherwise it throws with the name of
 * the first absent id.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etFeedback, @NonNull ImageView ivAddImage,
      @NonNull LinearLayout llScreenShot, @NonNull TextView tvImgCount,
      @NonNull TextView tvSubmit, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
    this.ivAddImage = ivAddImage;
    this.llScreenShot = llScreenShot;
    this.tvImgCount = tvImgCount;
    this.tvSubmit = tvSubmit;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually below. Passing the parent lets the
    // inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit. Any failed lookup breaks out with id still set to
    // the id being searched, and the code after the block reports it.
    missingId: {
      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = rootView.findViewById(id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot;
      LinearLayout llScreenShot = rootView.findViewById(id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      TextView tvImgCount = rootView.findViewById(id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContact, etFeedback, ivAddImage,
          llScreenShot, tvImgCount, tvSubmit, tvTextCount);
    }
    // Converts the id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
