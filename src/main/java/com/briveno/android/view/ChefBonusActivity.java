/*
 * Shows the chef bonus explanation from the bootstrap's regional ChefBonusConfig, with two
 * question-and-answer sections that expand and collapse by animating their height. The two click
 * handlers flip each section between GONE and visible. They use expandView and collapseView, both
 * built on createHeightAnimator, and the GONE check works only because collapseView sets GONE when
 * its animation ends. The join text opens CommunicationActivity with type "home", clears the
 * activities above it and finishes this screen.
 */
package com.briveno.android.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ChefBonusBinding;
import com.briveno.android.model.ChefBonusConfig;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ChefBonusActivity extends AppCompatActivity {
    private int requestCode = 301;
    private ChefBonusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chef_bonus);
        binding.joinUsText.setOnClickListener(view -> {
            Intent intent = new Intent(this, CommunicationActivity.class);
            intent.putExtra("type", "home");
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing CommunicationActivity
            // instead of stacking a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        bindBonusConfig();
    }

    private void bindBonusConfig() {
        // Without a regional config, every text view keeps its layout content.
        if (BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig() != null) {
            ChefBonusConfig chefBonusConfig = BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getChefBonusConfig();
            binding.mainText.setText(chefBonusConfig.getMessage());
            binding.deliveryText.setText(chefBonusConfig.getQualifyQuestion());
            binding.deliveryDescription.setText(chefBonusConfig.getQualifyAnswer());
            binding.selfDeliveryQuestion.setText(chefBonusConfig.getSelfDeliveryQuestion());
            binding.selfDeliveryAnswer.setText(chefBonusConfig.getSelfDeliveryAnswer());
            // A missing or empty self-delivery question, or a missing answer, hides the whole
            // self-delivery section. For the qualify section, only its arrow is hidden.
            if (chefBonusConfig.getSelfDeliveryAnswer() == null || chefBonusConfig.getSelfDeliveryQuestion() == null || chefBonusConfig.getSelfDeliveryQuestion().equals("")) {
                binding.selfDeliveryView.setVisibility(View.GONE);
            }
            if (chefBonusConfig.getQualifyQuestion() == null || chefBonusConfig.getQualifyAnswer() == null || chefBonusConfig.getQualifyAnswer().equals("")) {
                binding.deliveryMainArrow.setVisibility(View.GONE);
            }
        }

    }

    public void selfdeliveryExpandClick(View view) {
        // GONE is treated as collapsed; any other visibility collapses the section.
        if (binding.selfDeliveryDetailLayout.getVisibility() == View.GONE) {
            binding.selfDeliveryArrow.setImageResource(R.drawable.ic_arrow_up);
            expandView(binding.selfDeliveryDetailLayout);
        } else {
            binding.selfDeliveryArrow.setImageResource(R.drawable.ic_arrow_down);
            collapseView(binding.selfDeliveryDetailLayout);
        }

    }

    public void QualifyExpandClick(View view) {
        if (binding.deliveryDetailLayout.getVisibility() == View.GONE) {
            binding.deliveryMainArrow.setImageResource(R.drawable.ic_arrow_up);
            expandView(binding.deliveryDetailLayout);
        } else {
            binding.deliveryMainArrow.setImageResource(R.drawable.ic_arrow_down);
            collapseView(binding.deliveryDetailLayout);
        }
    }

    private void expandView(View view) {
        view.setVisibility(View.VISIBLE);
        // Measure the unconstrained height to animate up to it
        final View parent = (View) view.getParent();
        // An exact width equal to the parent's inner width plus an unspecified height gives the
        // content's full wrapped height. For example, a 400 px parent with 16 px padding on each
        // side measures at 368 px wide.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Grows from 0 to the measured height, so the section must already be VISIBLE, which the
        // first line ensures.
        ValueAnimator mAnimator = createHeightAnimator(0, view.getMeasuredHeight(), view);
        mAnimator.start();
    }

    private void collapseView(View view) {
        // Starts from the current on-screen height, whether that was set by layout or by an
        // earlier expand animation.
        final int finalHeight = view.getHeight();

        ValueAnimator mAnimator = createHeightAnimator(finalHeight, 0, view);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Setting GONE at the end is what lets the next click's visibility check expand
                // the section again.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    private ValueAnimator createHeightAnimator(int start, int end, View view) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Each frame writes the animated value into the layout params as a fixed pixel height.
        // That height stays in place after the animation ends, so the view no longer wraps its
        // content.
        animator.addUpdateListener(valueAnimator -> {
            int value = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });

        return animator;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
