/*
 * Drives the coupon-or-loyalty-pin discount screen, with observable fields bound to the layout and
 * most methods casting the context to CouponLoyaltyActivity. On creation it loads the user's
 * loyalty pins. A typed coupon code is checked against a menu or producer endpoint. The chosen
 * discount goes back to the caller as an Activity result. Radio clicks switch between the two
 * exclusive modes by flipping pinSelected/couponSelected and the section visibilities, asking
 * yes/no first when a switch would drop a typed code or chosen pins. Pin loading, coupon checks
 * and call-back requests share one subscription field, so starting one cancels any earlier call
 * still running.
 */
package com.briveno.android.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.api.LoyaltyApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.Coupon;
import com.briveno.android.model.DiscountRedemption;
import com.briveno.android.model.LoyaltyPin;
import com.briveno.android.model.Money;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.CouponLoyaltyActivity;
import com.briveno.android.view.OrderActivity;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CouponLoyaltyViewModel
{
	/**
	 * Stays GONE until loadPins receives a non-empty pin list.
	 */
	public ObservableInt pinListVisibility = new ObservableInt(View.GONE);
	/**
	 * Set by selectPinMode, which also shows the coupon section; onRedeemClick reads it to pick
	 * the coupon branch.
	 */
	public ObservableBoolean pinSelected;
	public ObservableInt pinSectionVisibility;
	public ObservableInt couponSectionVisibility;
	public ObservableInt couponDetailsVisibility;
	public ObservableInt couponErrorVisibility;
	public ObservableBoolean couponSelected;
	public ObservableField<String> couponCode;
	public ObservableField<String> originalTotal;
	public ObservableField<String> payableTotal;
	public ObservableField<String> couponMessage;
	public ObservableField<String> pinMessage;
	public ObservableField<String> pinHint;
	public ObservableField<String> couponHint;
	/**
	 * Request codes passed to startSignIn so the activity's result handling can tell whether pin
	 * loading or coupon checking asked for sign-in.
	 */
	public int pinsSignInRequestCode = 4001;
	public int couponSignInRequestCode = 4002;
	/**
	 * Filled from the bootstrap in the constructor; supplies priceFormat and the currency symbol.
	 */
	public RegionalConfig regionalConfig;
	public ObservableField<String> currencySymbol;
	/**
	 * Shared by loadPins, validateCoupon and sendCallBackRequest; each unsubscribes it before
	 * starting, so only the newest request's callbacks run.
	 */
	public Subscription subscription;
	private Context context;
	private Coupon coupon;
	private PinsListener listener;
	/**
	 * Formatted starting amount; the coupon error handlers reformat it to reset both totals.
	 */
	private String total;
    /**
     * Used only by showProgress/hideProgress, which loadPins calls; coupon checks and call-back
     * requests use the activity's own progress methods instead.
     */
    private ProgressDialog progressDialog;
	public String priceFormat;

	/**
	 * Each of these three helpers is true only for a retrofit HttpException with the matching
	 * status; any other throwable, such as an I/O failure, gives false.
	 */
	private static boolean isNotFound(final Throwable e)
	{
		return (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_NOT_FOUND);
	}

	private static boolean isBadRequest(final Throwable e)
	{
		return (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST);
	}


	private static boolean isUnauthorized(final Throwable e)
	{
		return (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED);
	}

	/**
	 * Starts with the pin section visible and couponSelected true, and fires the pin request plus
	 * disclaimer setup at once, so the activity's binding must already exist when this runs.
	 */
	public CouponLoyaltyViewModel(final Context context, final String total, final PinsListener listener, final String format)
	{
		this.context = context;
		this.listener = listener;
		pinSelected = new ObservableBoolean(false);
		pinSectionVisibility = new ObservableInt(View.VISIBLE);
		couponSectionVisibility = new ObservableInt(View.GONE);
		couponDetailsVisibility = new ObservableInt(View.VISIBLE);
		couponErrorVisibility = new ObservableInt(View.GONE);
		couponSelected = new ObservableBoolean(true);
		couponCode = new ObservableField<>("");
		// Formats with the passed format; later amounts use regionalConfig's priceFormat instead.
		this.total = Money.formattedAmount(format, total);
		originalTotal = new ObservableField<>(this.total);
		payableTotal = new ObservableField<>(this.total);
		couponMessage = new ObservableField<>("");
		pinMessage = new ObservableField<>("");
		pinHint = new ObservableField<>("");
		couponHint = new ObservableField<>("");
		if (BriveNoApplication.fromContext(context).getBootstrap() != null)
		{
			Bootstrap bootstrap = BriveNoApplication.fromContext(context).getBootstrap();
			// getClass() has no effect beyond throwing NullPointerException on a null reference.
			bootstrap.getClass();
			if (bootstrap.getRegionalConfig() != null)
			{
				bootstrap = BriveNoApplication.fromContext(context).getBootstrap();
				bootstrap.getClass();
				regionalConfig = bootstrap.getRegionalConfig();
			}
		}
		// Relies on regionalConfig having been assigned by the block above.
		priceFormat = regionalConfig.getPriceFormat();
		currencySymbol = new ObservableField<>(regionalConfig.getCurrencySymbol());
		loadPins();
		addPromoDisclaimers();
	}

	public void onCloseClick(View v)
	{
		((CouponLoyaltyActivity)context).finish();
	}

	/**
	 * Hides the keyboard first. If pins are already selected, a yes/no prompt decides whether to
	 * switch; otherwise pin mode is applied at once.
	 */
	public void onPinsOptionClick(View v)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.getClass();
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		if(((CouponLoyaltyActivity) context).selectedPinIds.size() > 0)
		{
			showCouponOrPinConflict(context.getResources().getString(R.string.you_can_only_apply_either_a_coupon_or_loyalty_pins),"loyalty",v);
		}
		else
		{
			selectPinMode(v);
		}
	}

	/**
	 * If a coupon code has been typed, the switch is confirmed first, because selectCouponMode
	 * clears the code and the validated coupon.
	 */
	public void onCouponOptionClick(View v)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.getClass();
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		if(couponCode.get().length() > 0)
		{
			showCouponOrPinConflict(context.getResources().getString(R.string.you_can_only_apply_either_a_coupon_or_loyalty_pins),"coupon",v);
		}
		else
		{
			selectCouponMode(v);
		}
	}


	/**
	 * Shows the coupon entry section and resets the payable total; the redeem button stays gray
	 * until a coupon validates.
	 */
	private void selectPinMode(View v)
	{
		pinSelected.set(((RadioButton) v).isChecked());
		couponSelected.set(false);
		pinSectionVisibility.set(View.GONE);
		couponSectionVisibility.set(View.VISIBLE);
		payableTotal.set(originalTotal.get());
		((CouponLoyaltyActivity)context).binding.redeemButton.setBackgroundResource(R.drawable.button_back_ground_gray);
	}

	/**
	 * Returns to the pin section and discards every piece of coupon state plus the activity's pin
	 * selection, so no stale discount can be redeemed after switching.
	 */
	private void selectCouponMode(View v)
	{
		couponSelected.set(((RadioButton) v).isChecked());
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.getClass();
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		pinSelected.set(false);
		pinSectionVisibility.set(View.VISIBLE);
		couponSectionVisibility.set(View.GONE);
		couponDetailsVisibility.set(View.VISIBLE);
		couponErrorVisibility.set(View.GONE);
		couponCode.set("");
		payableTotal.set(originalTotal.get());
		coupon = null;
		((CouponLoyaltyActivity)context).clearSelection();
		((CouponLoyaltyActivity)context).binding.redeemButton.setBackgroundResource(R.drawable.button_back_ground_gray);
	}

	/**
	 * Both branches put a DiscountRedemption under the "coupon" key and the discount as a string
	 * under "amount", then finish with RESULT_OK. Without a validated coupon or at least one
	 * selected pin, it only shows a toast and stays open.
	 */
	public void onRedeemClick(View v)
	{
		DiscountRedemption discountRedemption = new DiscountRedemption();
		if (pinSelected.get())
		{
			// coupon is set only by a successful validateCoupon, so this requires a validated
			// code.
			if (coupon != null)
			{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				discountRedemption.setType("COUPON");
				List<String> id = new ArrayList<>();
				id.add(coupon.getId());
				discountRedemption.setIds(id);
				// String concatenation gives the amount's plain string form, not the
				// price-formatted one.
				bundle.putString("amount", coupon.getValue().getAmount() + "");
				bundle.putSerializable("coupon", discountRedemption);
				intent.putExtras(bundle);
				((CouponLoyaltyActivity)context).setResult(Activity.RESULT_OK, intent);
				((CouponLoyaltyActivity)context).finish();
			} else
			{
				Toast.makeText(context, context.getResources().getString(R.string.please_tap_on_the_pin_to_redeem), Toast.LENGTH_LONG).show();
			}
		} else
		{
			if (((CouponLoyaltyActivity)context).selectedPinIds.size() > 0)
			{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Sends every selected pin id together, with the activity's summed amount.
				discountRedemption.setType("PIN");
				discountRedemption.setIds(((CouponLoyaltyActivity)context).selectedPinIds);
				bundle.putString("amount", ((CouponLoyaltyActivity)context).getSelectedAmount() + "");
				bundle.putSerializable("coupon", discountRedemption);
				intent.putExtras(bundle);
				((CouponLoyaltyActivity)context).setResult(Activity.RESULT_OK, intent);
				((CouponLoyaltyActivity)context).finish();
			} else
			{
				Toast.makeText(context, context.getResources().getString(R.string.please_tap_on_the_pin_to_redeem), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Indeterminate and titleless; the field keeps only the latest dialog, so only that one can be
	 * dismissed by hideProgress.
	 */
	public void showProgress()
	{
		progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
	}


    /**
     * Does nothing when no dialog was created or it is already gone.
     */
    public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}

    }



	/**
	 * Fetches the user's pins; called from the constructor and again as the retry action of the
	 * network error dialog.
	 */
	public void loadPins()
	{

		showProgress();

		// Cancels any earlier request so a late response cannot overwrite fields.
		SubscriptionUtils.unsubscribe(subscription);

		final BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);

		// The request runs on the application's scheduler and results are delivered on the main
		// thread, since the callbacks touch views.
		subscription = ApiClient.createRxService(context, LoyaltyApi.class)

				.getLoyaltyPins()

				.observeOn(AndroidSchedulers.mainThread())

				.subscribeOn(briveNoApplication.getScheduler())

				.subscribe(pins ->
				{

					// A non-empty list is shown and handed to the listener; an empty list moves
					// straight to coupon entry, repeating what selectPinMode does.
					if (pins.size() > 0)
					{

						pinListVisibility.set(View.VISIBLE);

						if (listener != null)
						{

							listener.onPinsLoaded(pins);
						}
					} else
					{

						pinSelected.set(true);

						couponSelected.set(false);

						pinSectionVisibility.set(View.GONE);

						couponSectionVisibility.set(View.VISIBLE);

						payableTotal.set(originalTotal.get());

						((CouponLoyaltyActivity)context).binding.redeemButton.setBackgroundResource(R.drawable.button_back_ground_gray);
					}

					// Reached on success whatever the list size; the error path hides progress
					// separately.
					hideProgress();
				}, throwable ->
				{

					hideProgress();
					// A 401 sends the user to sign in with the pins request code; any other
					// failure shows a network error dialog whose first action exits the process
					// and second retries loadPins.
					if (isUnauthorized(throwable))
					{
						startSignIn(pinsSignInRequestCode);
					}
					else
					{

						DialogUtils.showNetworkError(context, () -> System.exit(0), this::loadPins).show();
					}
				});
	}

	/**
	 * The "buyactivity" flag is set true, and the result returns to the activity under the given
	 * request code.
	 */
	public void startSignIn(int requestCode)
	{

		Bundle bundle = new Bundle();

		bundle.putBoolean("buyactivity", true);

		Intent intent = new Intent(context, SocialSignInActivity.class);

		intent.putExtras(bundle);

		((CouponLoyaltyActivity)context).startActivityForResult(intent, requestCode);
	}

	/**
	 * A non-empty menuId selects the menu coupon endpoint; otherwise the producer endpoint is used
	 * with proId. Both send the trimmed code, the region's currency code, the original total
	 * string and the delivery type.
	 */
	public void validateCoupon()
	{
		if (((CouponLoyaltyActivity)context).menuId!=null && !((CouponLoyaltyActivity)context).menuId.isEmpty()) {


			Bootstrap bootstrap = BriveNoApplication.fromContext(context).getBootstrap();
			bootstrap.getClass();
			String currencyCode = bootstrap.getRegionalConfig().getCurrencyCode();
			((CouponLoyaltyActivity) context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
			SubscriptionUtils.unsubscribe(subscription);

			final BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);

			subscription = ApiClient.createRxService(context, PaymentApi.class)

					.validateMenuCoupon(couponCode.get().trim(), currencyCode, originalTotal.get() + "", ((CouponLoyaltyActivity) context).menuId, ((CouponLoyaltyActivity) context).deliveryType)

					.observeOn(AndroidSchedulers.mainThread())

					.subscribeOn(briveNoApplication.getScheduler())

					.subscribe(coupon ->
					{
						((CouponLoyaltyActivity) context).hideProgress();

						// A response without an id changes nothing apart from hiding progress.
						if (coupon.getId() != null) {
							this.coupon = coupon;
							couponDetailsVisibility.set(View.VISIBLE);
							// The message line is made visible on success too, to show the
							// coupon's value.
							couponErrorVisibility.set(View.VISIBLE);
							couponMessage.set(context.getResources().getString(R.string.this_coupon_has_a_value_of)
									+ currencySymbol.get() + Money.formattedAmount(priceFormat, coupon.getValue().getAmount() + ""));

							// Clamps at zero. With originalTotal "20" and a coupon worth 25,
							// payable becomes the formatted "0"; with a coupon worth 5, 20.0 minus
							// 5.0 gives "15.0", which is then formatted. parseFloat requires
							// originalTotal to hold a plain number.
							if (Float.parseFloat(originalTotal.get()) < (coupon.getValue()).getAmount()) {
								payableTotal.set(Money.formattedAmount(priceFormat, "0"));
							} else {
								payableTotal.set(Money.formattedAmount(priceFormat, (Float.parseFloat(originalTotal.get())
										- (coupon.getValue()).getAmount()) + ""));
							}
							((CouponLoyaltyActivity) context).binding.redeemButton.setBackgroundResource(R.drawable.button_back_ground);
							((CouponLoyaltyActivity) context).binding.codeEdit.setTextColor(Color.parseColor("#000000"));
						}

					}, throwable ->
					{
						((CouponLoyaltyActivity) context).hideProgress();
						((CouponLoyaltyActivity)context).binding.redeemButton.setBackgroundResource(R.drawable.button_back_ground_gray);
						((CouponLoyaltyActivity)context).binding.codeEdit.setTextColor(Color.parseColor("#FF713D"));
						// Any failure resets both totals from the stored starting amount before
						// the error is classified.
						originalTotal.set(Money.formattedAmount(priceFormat, total));
						payableTotal.set(Money.formattedAmount(priceFormat, total));
						// 404 shows the invalid-coupon text, 400 shows the server's "Failure"
						// response header, 401 starts sign-in, and anything else is only logged.
						if (isNotFound(throwable)) {
							couponErrorVisibility.set(View.VISIBLE);
							couponMessage.set(context.getResources().getString(R.string.sorry_the_coupon_is_invalid));
							payableTotal.set(Money.formattedAmount(priceFormat, total));
							// Inside this lambda the only parameter is throwable, so coupon here
							// is the field; clearing it stops an earlier valid coupon from being
							// redeemed.
							coupon = null;
						} else if (isBadRequest(throwable)) {
							couponMessage.set(((HttpException) throwable).response().headers().get("Failure"));
							couponErrorVisibility.set(View.VISIBLE);
							payableTotal.set(Money.formattedAmount(priceFormat, total));
							coupon = null;
						} else if (isUnauthorized(throwable)) {
							startSignIn(couponSignInRequestCode);
						}
						else {
							Log.e("ERROR", String.valueOf(throwable.getMessage()));
						}
					});
		}else{
			// Producer branch; same result handling as the menu branch above, with a literal
			// progress text.
			Bootstrap bootstrap = BriveNoApplication.fromContext(context).getBootstrap();
			bootstrap.getClass();
			String currencyCode = bootstrap.getRegionalConfig().getCurrencyCode();
			((CouponLoyaltyActivity) context).showProgress("Checking..");
			SubscriptionUtils.unsubscribe(subscription);

			final BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);
			subscription = ApiClient.createRxService(context, PaymentApi.class)
					.validateProducerCoupon(couponCode.get().trim(),
							currencyCode, originalTotal.get() + "",
							((CouponLoyaltyActivity) context).proId,
							((CouponLoyaltyActivity) context).deliveryType)
					.observeOn(AndroidSchedulers.mainThread())

					.subscribeOn(briveNoApplication.getScheduler())

					.subscribe(coupon ->
					{
						((CouponLoyaltyActivity) context).hideProgress();
                        // Same success handling as the menu branch: store the coupon, show its
                        // value, clamp the payable total at zero.
                        if (coupon.getId() != null) {
							this.coupon = coupon;
							couponDetailsVisibility.set(View.VISIBLE);
							couponErrorVisibility.set(View.VISIBLE);
							couponMessage.set(context.getResources()
									.getString(R.string.this_coupon_has_a_value_of)
									+ currencySymbol.get()
									+ Money.formattedAmount(priceFormat,coupon.getValue().getAmount() + ""));
							if (Float.parseFloat(originalTotal
									.get()) < (coupon.getValue())
									.getAmount()) {
								payableTotal.set(Money.formattedAmount(priceFormat,"0"));
							} else {
								payableTotal.set(Money.formattedAmount(priceFormat, (Float.parseFloat(originalTotal
										.get()) - (coupon.getValue())
										.getAmount())
										+ ""));
							}
							((CouponLoyaltyActivity) context).binding.redeemButton
									.setBackgroundResource(R.drawable.button_back_ground);
							((CouponLoyaltyActivity) context).binding.codeEdit
									.setTextColor(Color.parseColor("#000000"));
						}
					}, throwable ->
					{
						((CouponLoyaltyActivity) context).hideProgress();
						((CouponLoyaltyActivity)context).binding.redeemButton
								.setBackgroundResource(R.drawable.button_back_ground_gray);
						((CouponLoyaltyActivity)context).binding.codeEdit
								.setTextColor(Color.parseColor("#FF713D"));
						// Same reset and status classification as in the menu branch.
						originalTotal.set(Money.formattedAmount(priceFormat, total));
						payableTotal.set(Money.formattedAmount(priceFormat, total));
						if (isNotFound(throwable)) {
							couponErrorVisibility.set(View.VISIBLE);
							couponMessage.set(context.getResources().getString(R.string.sorry_the_coupon_is_invalid));
							payableTotal.set(Money.formattedAmount(priceFormat, total));
							// Clears the coupon field, as in the menu branch.
							coupon = null;
						} else if (isBadRequest(throwable)) {
							couponMessage.set(((HttpException) throwable)
									.response().headers().get("Failure"));
							couponErrorVisibility.set(View.VISIBLE);
							payableTotal.set(Money.formattedAmount(priceFormat, total));
							coupon = null;
						} else if (isUnauthorized(throwable)) {
							startSignIn(couponSignInRequestCode);
						}
						else
						{
							Log.e("ERROR", String.valueOf(throwable.getMessage()));
						}
					});
		}
	}

	/**
	 * Keeps couponCode in step with the edit text; onCouponOptionClick uses its length to decide
	 * whether to confirm a switch.
	 */
	public void onCouponTextChanged(CharSequence s, int start, int before, int count)
	{
		couponCode.set(s.toString());
	}

	/**
	 * Hides the keyboard before validating so the result is visible.
	 */
	public void onApplyCouponClick(View v)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.getClass();
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		validateCoupon();
	}

	/**
	 * Builds the call-back request dialog. It has a transparent background, no title, and does not
	 * close on outside taps. The FAQ text language comes from the user's langKey, with any value
	 * other than "en" getting French. The initial reason list and checked role depend on whether
	 * the user has a producer profile. The three role radios swap the spinner's items afterwards.
	 */
	public void onclickHelp(View v)
	{
		User user = UserSingleton.getInstance().getUser();
		final Dialog dialogue = new Dialog(context);
		Window window = dialogue.getWindow();
		window.getClass();
		window.setBackgroundDrawable(new ColorDrawable(0));
		dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogue.setContentView(R.layout.dialogue_request_call_back);
		dialogue.setCanceledOnTouchOutside(false);
		// Requires a current user with a non-null langKey.
		if(user.getLangKey().equals("en"))
		{
		setEnglishFaqLink((TextView) dialogue.findViewById(R.id.textlink));
		}
		else
		{
			setFrenchFaqLink((TextView) dialogue.findViewById(R.id.textlink));
		}
		// Starts with PinChef reasons; the else branch replaces them for users without a producer
		// profile.
		final StringSpinnerAdapter adapter = new StringSpinnerAdapter(context, getPinchefReasons2());
		if (user.getProducerProfile() != null)
		{
			((BSpinner) dialogue.findViewById(R.id.sptype)).setAdapter(adapter);
			((EditText) dialogue.findViewById(R.id.etxtphone)).setText(user.getProducerProfile().getContactNumber() + "");
			((RadioButton) dialogue.findViewById(R.id.rbpinchef)).setChecked(true);
		}else{
			adapter.setItems(getPinstarReasons3());
			adapter.notifyDataSetChanged();
			((BSpinner) dialogue.findViewById(R.id.sptype)).setAdapter(adapter);
			((RadioButton) dialogue.findViewById(R.id.rbcustomer)).setChecked(true);
		}

		dialogue.findViewById(R.id.rbpinchef).setOnClickListener(view -> {
			adapter.setItems(getPinchefReasons2());
			adapter.notifyDataSetChanged();
		});

		dialogue.findViewById(R.id.rbcustomer).setOnClickListener(view -> {
			adapter.setItems(getPinstarReasons3());
			adapter.notifyDataSetChanged();
		});

		dialogue.findViewById(R.id.rbidontknow).setOnClickListener(view -> {
			adapter.setItems(getUnknownReasons3());
			adapter.notifyDataSetChanged();
		});

		dialogue.findViewById(R.id.btnclose).setOnClickListener(view -> dialogue.dismiss());

		dialogue.findViewById(R.id.btndone).setOnClickListener(view -> {
			StringBuilder message = new StringBuilder();
			message.append("I am a");
			if (((RadioButton) dialogue.findViewById(R.id.rbpinchef)).isChecked()) {
				message.append(" PinChef.");
			} else if (((RadioButton) dialogue.findViewById(R.id.rbcustomer)).isChecked()) {
				message.append(" Customer.");
			} else {
				message.append(" I don't know.");
			}
			message.append("Please call me back on ")
					.append(((EditText) dialogue.findViewById(R.id.etxtphone)).getText())
					.append(" reason is ")
					.append(((BSpinner) dialogue.findViewById(R.id.sptype)).getSelectedItem());
			UserRequest request = new UserRequest(UserRequestType.CALL_BACK);
			request.setContextReference(((EditText) dialogue.findViewById(R.id.etxtphone)).getText() + "");
			request.setMessage(message + "");
			sendCallBackRequest(request, dialogue);
		});
		dialogue.show();
	}


	/**
	 * On HTTP 200 or 201 the dialog closes. Any other code shows the "Failure" header, and a
	 * thrown error shows its localized message. In both failure cases the dialog stays open so the
	 * user can send again.
	 */
	private void sendCallBackRequest(UserRequest request, Dialog dialgoue)
	{
		((CouponLoyaltyActivity)context).showProgress(context.getResources().getString(R.string.please_wait_a_moment));
		SubscriptionUtils.unsubscribe(subscription);
		final BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(context);
		subscription = ApiClient.createRxService(context, UserRequestService.class)
				.submitUserRequest(request)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(briveNoApplication.getScheduler())
				.subscribe(response -> {
					((CouponLoyaltyActivity)context).hideProgress();
					if ((response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED))
					{
						dialgoue.dismiss();
					} else
					{
						DialogUtils.showError(context, response.headers().get("Failure")).show();
					}
				}, throwable -> {
					((CouponLoyaltyActivity)context).hideProgress();
					DialogUtils.showError(context, throwable.getLocalizedMessage()).show();
				});
	}

	/**
	 * Each reason becomes lowercase with spaces, e.g. "LATE_DELIVERY" becomes "late delivery". A
	 * null anywhere in the chain yields an empty array, leaving the spinner empty.
	 */
	private String[] getPinchefReasons2()
	{
		String[] reason;
		try
		{
			reason = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];
			for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size(); i++)
			{
				reason[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_", " ").toLowerCase();
			}
		} catch (NullPointerException e)
		{
			reason = new String[0];
		}
		return reason;
	}

	/**
	 * Same conversion and empty fallback as getPinchefReasons2, for the customer list.
	 */
	private String[] getPinstarReasons3()
	{
		String[] reason;
		try
		{
			reason = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];
			for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size(); i++)
			{
				reason[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_", " ").toLowerCase();
			}
		}
		catch (NullPointerException e)
		{
			reason = new String[0];
		}

		return reason;
	}

	private String[] getUnknownReasons3()
	{
		String[] reason;
		try
		{
			reason = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];
			for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size(); i++)
			{
				reason[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_", " ").toLowerCase();
			}
		}
		catch (NullPointerException e)
		{
			reason = new String[0];
		}

		return reason;
	}

	/**
	 * The first callback undoes the click: for "coupon" it re-checks the first radio and keeps the
	 * coupon section state; for "loyalty" it re-checks the second radio. The second callback
	 * performs the switch through selectCouponMode or selectPinMode.
	 */
	private void showCouponOrPinConflict(final String message,String type,View view) {
			DialogUtils.showYesNo(context, null, message, context.getResources().getString(R.string.no), context.getResources().getString(R.string.single_yes), () -> {
				if(type.equals("coupon"))
				{
					((CouponLoyaltyActivity)context).binding.firstRadio.setChecked(true);
					pinSelected.set(true);
					couponSelected.set(false);
				}
				else
				{
					((CouponLoyaltyActivity)context).binding.secondRadio.setChecked( true);
					couponSelected.set(true);
					pinSelected.set( false);
				}
			}, () -> {
				if(type.equals("coupon"))
				{
					selectCouponMode(view);
				}
				else
				{
					selectPinMode(view);
				}
			}).show();
	}

	/**
	 * Adds one small black TextView, prefixed "* ", per regional promo disclaimer; the container
	 * is hidden when the list is empty.
	 */
	private void addPromoDisclaimers()
	{
		Bootstrap bootstrap = BriveNoApplication.fromContext(context).getBootstrap();
		bootstrap.getClass();
		int count = 0;
		for (String disc : bootstrap.getRegionalConfig().getPromoDisclaimers())
		{
			TextView text = new TextView(context);
			text.setText("* " + disc);
			text.setTextColor(Color.parseColor("#000000"));
			text.setTextSize(11);
			((CouponLoyaltyActivity)context).binding.deliveryDisclaimer.addView(text);
			count = count + 1;
		}
		if (count == 0)
		{
			((CouponLoyaltyActivity)context).binding.deliveryDisclaimer.setVisibility(View.GONE);
		}
	}

	/**
	 * Called on the main thread, and only when the pin list is non-empty.
	 */
	public interface PinsListener
	{
		void onPinsLoaded(List<LoyaltyPin> pins);
	}

	/**
	 * Builds the English sentence with two clickable spans, one opening VideoActivity and one the
	 * FAQ page; LinkMovementMethod is what makes the spans react to taps.
	 */
	private void setEnglishFaqLink(TextView textView) {
		SpannableStringBuilder spanTxt = new SpannableStringBuilder("Most commonly asked questions are explained in our ");
		spanTxt.append("how to videos");
		spanTxt.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(context,VideoActivity.class);
				context.startActivity(intent);
			}
		}, spanTxt.length() - "how to videos".length(), spanTxt.length(), 0);
		spanTxt.append(" or");
		// The 51-character prefix plus the 13 characters of "how to videos" make 64, so black
		// starts at " or".
		spanTxt.setSpan(new ForegroundColorSpan(Color.BLACK), 64, spanTxt.length(), 0);
		spanTxt.append(" Frequently Asked Questions");
		spanTxt.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
			}
		}, spanTxt.length() - " Frequently Asked Questions".length(), spanTxt.length(), 0);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
	}

	private void setFrenchFaqLink(TextView textView) {
		// French version of the same text, with the same two link targets.
		SpannableStringBuilder spanTxt = new SpannableStringBuilder("La plupart des questions fréquemment posées sont expliquées dans nos ");
		spanTxt.append("vidéos explicatives");
		spanTxt.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(context,VideoActivity.class);
				context.startActivity(intent);
			}
		}, spanTxt.length() - "vidéos explicatives".length(), spanTxt.length(), 0);
		spanTxt.append(" ou");
		// The 69-character prefix plus the 19 characters of "vidéos explicatives" make 88, so
		// black starts at " ou".
		spanTxt.setSpan(new ForegroundColorSpan(Color.BLACK), 88, spanTxt.length(), 0);
		spanTxt.append(" dans la foire aux questions");
		spanTxt.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
			}
		}, spanTxt.length() - " dans la foire aux questions".length(), spanTxt.length(), 0);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
	}
}
