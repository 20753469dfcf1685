/*
 * Walks the onboarding screens under Robolectric with a location fix available and the app
 * language set to English. Screens are chained by hand. open and build create the next screen from
 * the intent an activity started, delivering a fix before setup. answer hands a finished child's
 * result back to its parent, which is how the for-result flows of Google sign-in, phone
 * confirmation and SMS verification complete. Tests cover a new Google user who confirms a phone
 * and applies a referral code, refused and skipped referral codes, a known Google user reaching
 * the landing page, phone confirmation reached from the splash screen, and a cancelled Google
 * picker. Outcomes are checked against the profile read back from the backend.
 */
package com.briveno.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.briveno.android.api.AuthApi;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.databinding.ActivityConfirmUserBinding;
import com.briveno.android.databinding.ActivityCustomerJourneyAfterLoginBinding;
import com.briveno.android.databinding.ActivityCustomerJourneyFirstBinding;
import com.briveno.android.databinding.ActivityCustomerJourneyLastBinding;
import com.briveno.android.model.User;
import com.briveno.android.signinandlogin.ConfirmUserActivity;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.signinandlogin.VerifyPhoneNumberActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CommunicationActivity;
import com.briveno.android.view.CustomerJourneyFinalActivity;
import com.briveno.android.view.CustomerJourneyFirstActivity;
import com.briveno.android.view.CustomerJourneyLastActivity;
import com.briveno.android.view.LandingPageActivity;
import com.briveno.android.view.SplashScreenActivity;
import com.google.android.gms.auth.api.signin.SignInHubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding journey, referral code, Google sign-in and confirming the phone after it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
        app().setUserLanguage("en");
    }

    @Test
    public void newGoogleUserConfirmsPhoneThenPinsAsDinerWithAReferralCode() {
        CustomerJourneyFirstActivity first = build(CustomerJourneyFirstActivity.class, new Intent(app(), CustomerJourneyFirstActivity.class));
        ActivityCustomerJourneyFirstBinding firstView = binding(first);
        // The journey screen is used only after the bootstrap has loaded, and the skip button is
        // expected to show on it.
        waitFor("bootstrap", () -> app().getBootstrap() != null);
        assertEquals(View.VISIBLE, firstView.skipButton.getVisibility());

        firstView.loginButton.performClick();
        // googleSignIn returns the sign-in screen with the account picker's result already
        // delivered. For a new user, that screen goes on to start phone confirmation.
        SocialSignInActivity social = googleSignIn(first, "newcook@example.com");
        waitFor("phone confirmation", () -> shadowOf(social).peekNextStartedActivity() != null);
        ConfirmUserActivity confirm = next(social, ConfirmUserActivity.class);
        // The confirm screen is built from a plain intent, so its calling activity is set by hand.
        // Its result can then go back to the social sign-in screen.
        shadowOf(confirm).setCallingActivity(new ComponentName(social, SocialSignInActivity.class));
        confirmPhone(confirm, "Nadia", "Cook", "+447700900555");
        // The results travel in order. Verification finishes, then confirm passes its result to
        // social sign-in, which finishes with RESULT_OK. That result is passed to the first
        // journey screen, which then starts the final screen.
        answer(social, confirm);
        assertTrue(social.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(social).getResultCode());
        answer(first, social);

        CustomerJourneyFinalActivity fin = next(first, CustomerJourneyFinalActivity.class);
        ActivityCustomerJourneyAfterLoginBinding finView = binding(fin);
        // The thank-you line ends with the first name typed on the confirm screen, so the
        // confirmed profile reached this screen.
        assertTrue(finView.thankYouText.getText().toString().endsWith("Nadia"));
        finView.pinDinerButton.performClick();

        CustomerJourneyLastActivity last = open(fin, CustomerJourneyLastActivity.class);
        ActivityCustomerJourneyLastBinding lastView = binding(last);
        // The referral reward text is loaded from the backend, so the test waits for it before
        // using the referral controls.
        waitFor("referral reward", () -> lastView.referralAText.getText().length() > 0);
        lastView.haveButton.performClick();
        lastView.referralCodeEdit.setText("AMARA1");
        lastView.applyButton.performClick();
        // A valid code shows the proceed view with the referrer's name. Both are awaited because
        // the name may arrive after the view is shown.
        waitFor("referrer", () -> lastView.proceedView.getVisibility() == View.VISIBLE && lastView.referrerNameText.length() > 0);
        assertTrue(lastView.referrerNameText.getText().toString().startsWith("Amara"));
        lastView.doneButton.performClick();
        waitFor("next screen", () -> shadowOf(last).peekNextStartedActivity() != null);

        // After done, the communication screen must open with type "land". The saved profile
        // should hold the confirmed name and phone, the ushered flag and the applied code.
        CommunicationActivity communication = next(last, CommunicationActivity.class);
        assertEquals("land", communication.getIntent().getStringExtra("type"));
        User saved = profile();
        assertEquals("Nadia", saved.getFirstName());
        assertEquals("+447700900555", saved.getContactNumber());
        assertTrue(saved.getPhoneValidated());
        assertTrue(saved.getUshered());
        assertEquals("AMARA1", referrerCode(saved));
    }

    @Test
    public void referralCodeRules() {
        // A stored Google user gives the referral screen a session. The extra "activity" set to
        // false takes the chef path, as the later ChefBonusActivity check shows.
        socialUser("chefling@example.com");
        CustomerJourneyLastActivity last = build(CustomerJourneyLastActivity.class,
                new Intent(app(), CustomerJourneyLastActivity.class).putExtra("activity", false));
        ActivityCustomerJourneyLastBinding view = binding(last);
        waitFor("referral reward", () -> view.referralAText.getText().length() > 0);
        view.haveButton.performClick();

        // an empty code sends nothing
        int proceed = view.proceedView.getVisibility();
        // The visibility is recorded before the press, and advance(1000) gives any request time to
        // answer. An unchanged proceed view and an empty error show that nothing was sent.
        view.applyButton.performClick();
        advance(1000);
        assertEquals(proceed, view.proceedView.getVisibility());
        assertEquals("", view.errorText.getText().toString());

        // an unknown code shows the backend's reason
        view.referralCodeEdit.setText("NOSUCH");
        view.applyButton.performClick();
        // The failure reason from the backend is shown word for word in errorText, once the error
        // view is visible.
        waitFor("failure", () -> view.errorView.getVisibility() == View.VISIBLE && view.errorText.length() > 0);
        assertEquals("Unknown referral code", view.errorText.getText().toString());

        // skip on the chef path: the chef bonus of the region comes next
        view.referralCodeEdit.setText("");
        // The code is cleared first, so skipping applies none, and the profile afterwards has no
        // referrer code.
        view.skipButton.performClick();
        waitFor("next screen", () -> shadowOf(last).peekNextStartedActivity() != null);
        assertEquals("com.briveno.android.view.ChefBonusActivity", shadowOf(last).peekNextStartedActivity().getComponent().getClassName());
        assertNull(referrerCode(profile()));
    }

    @Test
    public void knownGoogleUserFromTheJourneyLandsOnTheLandingPage() {
        CustomerJourneyFirstActivity first = build(CustomerJourneyFirstActivity.class, new Intent(app(), CustomerJourneyFirstActivity.class));
        waitFor("bootstrap", () -> app().getBootstrap() != null);
        ActivityCustomerJourneyFirstBinding firstView = binding(first);
        firstView.loginButton.performClick();
        SocialSignInActivity social = googleSignIn(first, "diner@example.com");
        waitFor("landing", () -> shadowOf(social).peekNextStartedActivity() != null);
        // A known user is sent straight to the landing page with type "First", with no phone
        // confirmation. The saved user is the account picked.
        assertEquals("First", shadowOf(social).peekNextStartedActivity().getStringExtra("type"));
        next(social, LandingPageActivity.class);
        assertEquals("diner@example.com", app().getSavedUser().getEmail());
    }

    @Test
    public void confirmingThePhoneFromSplashGoesOnToTheLandingPage() {
        // a social sign-in whose phone is not confirmed yet, as stored by the sign-in screen
        socialUser("splashy@example.com");

        // The splash screen is built with its default intent, and its location fix is delivered
        // after setup. From there it starts phone confirmation for the stored user whose phone
        // isn't validated.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor("location request", () -> true);
        deliverFix(splash, 51.5072, -0.1276);
        waitFor("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ConfirmUserActivity confirm = next(splash, ConfirmUserActivity.class);

        // an empty number is refused on the field
        ActivityConfirmUserBinding view = binding(confirm);
        view.btnContinue.performClick();
        // An empty contact number is refused on the field itself with the error "Required".
        assertEquals("Required", view.contactNumberEditText.getError().toString());

        confirmPhone(confirm, "Sam", "Splash", "+447700900777");
        // Started from the splash screen, confirm finishes on its own and starts the landing page,
        // with no caller to answer.
        assertTrue(confirm.isFinishing());
        next(confirm, LandingPageActivity.class);
        assertEquals("+447700900777", profile().getContactNumber());
    }

    @Test
    public void cancellingGoogleSignInStaysOnTheSignInScreen() {
        SocialSignInActivity social = build(SocialSignInActivity.class, new Intent(app(), SocialSignInActivity.class));
        social.binding.googleSignIn.performClick();
        // No account was added to the device, so the picker answers with a cancel. The sign-in
        // screen stays open, with no dialog left showing.
        answer(social, next(social, SignInHubActivity.class)); // no account on the device: the picker is cancelled
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(social.isFinishing());
    }

    /** Google sign-in from the sign-in screen that the previous screen opened for a result. */
    private SocialSignInActivity googleSignIn(Activity from, String email) {
        // Registering an account of type "com.google" with the shadow AccountManager gives the
        // sign-in picker an account to return.
        shadowOf(AccountManager.get(app())).addAccount(new Account(email, "com.google"));
        SocialSignInActivity social = next(from, SocialSignInActivity.class);
        social.binding.googleSignIn.performClick();
        SignInHubActivity picker = next(social, SignInHubActivity.class);
        // The picker's result reaches the sign-in screen, which then completes the sign-in with
        // the backend. Callers wait for the screen it starts next.
        answer(social, picker);
        return social;
    }

    /** Fills the confirm-phone form, receives the SMS code and enters it. */
    private void confirmPhone(ConfirmUserActivity confirm, String first, String last, String phone) {
        ActivityConfirmUserBinding view = binding(confirm);
        view.firstNameEditText.setText(first);
        view.lastNameEditText.setText(last);
        view.contactNumberEditText.setText(phone);
        view.btnContinue.performClick();
        // Continue sends the details to the backend and starts verification. The code typed in is
        // the one the backend recorded as last sent to this number.
        waitFor("verification screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        VerifyPhoneNumberActivity verify = next(confirm, VerifyPhoneNumberActivity.class);
        verify.binding.codeEdit.setText(backend().lastVerificationCode(phone));
        verify.binding.nextButton.performClick();
        // The verification screen finishes once the code is accepted. Its result is then passed
        // back so confirm can finish in turn.
        waitFor("phone confirmed", verify::isFinishing);
        answer(confirm, verify);
    }

    /** A user signed in with Google, stored as the sign-in screen stores it: the phone is not confirmed yet. */
    private static void socialUser(String email) {
        backend();
        // A Google provider grant is exchanged for tokens, which are stored so the API calls below
        // are authorised. The profile is then cached as the saved user and a UTC bootstrap as the
        // app's bootstrap. The assertion guards the precondition that the phone is not yet
        // validated.
        ApiClient.saveTokens(app(), ApiClient.createRxService(app(), AuthApi.class).fetchProviderGrant("google", email + "#1").toBlocking().first());
        app().saveUser(profile());
        BootStrapDTO request = new BootStrapDTO();
        request.setTimeZone("UTC");
        app().saveBootstrap(ApiClient.createRxService(app(), BootstrapApi.class).getBootstrap(request).toBlocking().first().body());
        assertFalse(app().getSavedUser().getPhoneValidated());
    }

    private static String referrerCode(User user) {
        // Gson turns the user into a JSON tree to read its referrerCode. Gson leaves out null
        // fields by default, so an absent key means no code and gives null.
        com.google.gson.JsonElement code = new com.google.gson.Gson().toJsonTree(user).getAsJsonObject().get("referrerCode");
        return code == null ? null : code.getAsString();
    }

    /** The screen the activity started next, built as the system would on a device with a fix at the seed area. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once. A missing intent or the wrong class fails with a message naming the starting
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The fix reaches the activity before setup runs its lifecycle, so a location is there
        // when the screen asks for one while starting.
        deliverFix(controller.get(), 51.5072, -0.1276);
        return controller.setup().get();
    }

    /** The finished child's result reaches the screen that started it for a result. */
    static void answer(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // The child must already be finishing, so its result is final. Its own starting intent,
        // result code and result intent are then fed to the parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
