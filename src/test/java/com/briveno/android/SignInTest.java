/*
 * Drives the sign-in and registration screens under Robolectric against the test backend from
 * AppDriver, typing into data-bound views, clicking, and then waiting for an error text, a newly
 * started activity or the screen finishing. Multi-screen flows are walked forward with next and
 * then unwound with answer from the deepest screen back to the first, so the outer screen's result
 * can be asserted. The helpers below the tests are shared: enterNumber and enterCode fill the
 * phone screens, authenticate and refusal call the auth API directly to prove what the server now
 * accepts, shows searches a window's view tree, and get reads private fields by reflection.
 */
package com.briveno.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briveno.android.api.AuthApi;
import com.briveno.android.databinding.RegisterUserBinding;
import com.briveno.android.databinding.ResetPasswordBinding;
import com.briveno.android.signinandlogin.LoginWithPhoneActivity;
import com.briveno.android.signinandlogin.RegisterUserActivity;
import com.briveno.android.signinandlogin.ResetPasswordActivity;
import com.briveno.android.signinandlogin.SigninWithPhoneActivity;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.signinandlogin.VerifyPhoneNumberActivity;
import com.briveno.android.util.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.briveno.android.AppDriver.*;
import static com.briveno.android.OnboardingTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Phone sign-in with an SMS code, phone + password, registering with email, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Runs before every test; English is fixed because some checks compare against a literal
     * English message rather than a string resource.
     */
    @Before
    public void setUp() {
        backend();
        app().setUserLanguage("en");
    }

    /**
     * A number the backend does not know leads through SMS verification to the registration form,
     * and the finished registration must reach back to the social sign-in screen as RESULT_OK.
     */
    @Test
    public void newPhoneNumberIsVerifiedThenRegistersWithEmail() {
        SocialSignInActivity social = Robolectric.buildActivity(SocialSignInActivity.class,
                new Intent(app(), SocialSignInActivity.class).putExtra("buyactivity", false).putExtra("home", "home")).setup().get();
        // In this flow, clicking linearLayout14 opens the phone sign-in screen that next expects.
        social.binding.linearLayout14.performClick();
        SigninWithPhoneActivity phone = next(social, SigninWithPhoneActivity.class);
        // An unknown number leads to the verification screen, whereas a known number leads to
        // LoginWithPhoneActivity (see knownNumberLogsInWithItsPassword).
        VerifyPhoneNumberActivity verify = enterNumber(phone, "+447700900666", VerifyPhoneNumberActivity.class);
        enterCode(verify, backend().lastVerificationCode("+447700900666"));
        // Waits because the code is checked asynchronously; peekNextStartedActivity leaves the
        // intent queued so next can still take it.
        waitFor("registration form", () -> shadowOf(verify).peekNextStartedActivity() != null);
        RegisterUserActivity register = next(verify, RegisterUserActivity.class);

        RegisterUserBinding form = binding(register);
        form.emailInput.setText("rita@example.com");
        form.firstNameInput.setText("Rita");
        form.lastNameInput.setText("Reg");
        form.passwordInput.setText("secret123");
        form.confirmPasswordInput.setText("secret123");
        // The lookup result for the typed email sits in the view model's emailExistResponse field,
        // reached through two reflective get calls; the form is submitted only once that lookup
        // has answered.
        waitFor("email checked", () -> get(get(register, "viewModel"), "emailExistResponse") != null);
        form.submitButton.performClick();
        waitFor("registered", register::isFinishing);
        // Results are handed back from the deepest screen outwards (register to verify, verify to
        // phone, phone to social), so the assertions below can read social's result.
        answer(verify, register);
        answer(phone, verify);
        answer(social, phone);

        assertTrue(social.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(social).getResultCode());
        assertEquals("rita@example.com", app().getSavedUser().getEmail());
        assertEquals("+447700900666", app().getSavedUser().getContactNumber());
        // A non-null reply from the server proves that the password typed into the form was stored
        // with the email.
        assertNotNull(authenticate("rita@example.com", "secret123"));
    }

    /**
     * Each refusal on the phone and code screens is checked in turn, and a wrong code must leave
     * the verification screen open.
     */
    @Test
    public void phoneAndCodeAreChecked() {
        SigninWithPhoneActivity phone = Robolectric.buildActivity(SigninWithPhoneActivity.class).setup().get();
        phone.binding.nextButton.performClick();
        assertEquals(app().getString(R.string.error_field_required), phone.binding.mobileView.getError().toString());

        phone.binding.editText2.setText("12");
        phone.binding.nextButton.performClick();
        // The server's refusal arrives later, so the check is polled; String.valueOf turns a
        // still-null error into "null" instead of throwing while waiting.
        waitFor("refused number", () -> "Invalid Number or Country Code".equals(String.valueOf(phone.binding.mobileView.getError())));

        VerifyPhoneNumberActivity verify = enterNumber(phone, "+447700900667", VerifyPhoneNumberActivity.class);
        verify.binding.nextButton.performClick();
        waitFor("code asked for", () -> shows(verify, app().getString(R.string.please_enter_the_verification_code)));

        String code = backend().lastVerificationCode("+447700900667");
        // Swaps the first digit so the code always differs from the real one, e.g. "123456"
        // becomes "923456" and "912345" becomes "012345"; this relies on the code being non-empty.
        enterCode(verify, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        // The message may appear in a snackbar rather than in a field error, which is why the
        // whole window is searched.
        waitFor("refused code", () -> shows(verify, app().getString(R.string.invalid_verification_code)));
        assertFalse(verify.isFinishing());
    }

    /**
     * A number already on file opens the password login with the number prefilled; an empty
     * password, then a wrong one, must be refused before the right one signs in.
     */
    @Test
    public void knownNumberLogsInWithItsPassword() {
        SigninWithPhoneActivity phone = Robolectric.buildActivity(SigninWithPhoneActivity.class).setup().get();
        LoginWithPhoneActivity login = enterNumber(phone, "+447700900001", LoginWithPhoneActivity.class);
        assertEquals("+447700900001", login.binding.mobileNumberEdit.getText().toString());

        // The button is read reflectively from the binding because it is not reached as a plain
        // field like the others.
        View signIn = get(login.binding, "signInButton");
        signIn.performClick();
        assertEquals(app().getString(R.string.error_field_required), login.binding.passwordInputLayout.getError().toString());

        login.binding.passwordInput.setText("wrongpass1");
        signIn.performClick();
        waitFor("refused password", () -> app().getString(R.string.invalid_username_or_password)
                .equals(String.valueOf(login.binding.passwordInputLayout.getError())));

        login.binding.passwordInput.setText("password123");
        signIn.performClick();
        waitFor("signed in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("diner@example.com", app().getSavedUser().getEmail());
        answer(phone, login);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
    }

    /**
     * A forgotten password goes through SMS verification to a reset form whose rules are checked
     * before the new password is saved; the server must then accept the new password and reject
     * the old one.
     */
    @Test
    public void forgottenPasswordIsResetAfterAnSmsCode() {
        SigninWithPhoneActivity phone = Robolectric.buildActivity(SigninWithPhoneActivity.class).setup().get();
        LoginWithPhoneActivity login = enterNumber(phone, "+447700900103", LoginWithPhoneActivity.class);
        ((View) get(login.binding, "forgotPasswordButton")).performClick();
        waitFor("verification screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        VerifyPhoneNumberActivity verify = next(login, VerifyPhoneNumberActivity.class);
        enterCode(verify, backend().lastVerificationCode("+447700900103"));
        waitFor("new password form", () -> shadowOf(verify).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = next(verify, ResetPasswordActivity.class);
        try {
            ResetPasswordBinding form = binding(reset);
            form.submitButton.performClick();
            assertEquals(app().getString(R.string.error_field_required), form.passwordLayout.getError().toString());
            form.passwordInput.setText("short");
            form.submitButton.performClick();
            // The length error is shown on the confirm layout, not on the password layout, even
            // though it is the first field that is too short.
            assertEquals(app().getString(R.string.password_must_have_atleast_8_characters), form.confirmPasswordLayout.getError().toString());
            form.passwordInput.setText("newpass456");
            form.confirmPasswordInput.setText("newpass457");
            form.submitButton.performClick();
            // The mismatch error sits on the confirm input itself, not on its layout.
            assertEquals(app().getString(R.string.confirm_password_is_wrong), form.confirmPasswordInput.getError().toString());

            form.confirmPasswordInput.setText("newpass456");
            form.submitButton.performClick();
            waitFor("password changed", reset::isFinishing);
            answer(verify, reset);
            answer(login, verify);
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            assertNotNull(authenticate("tom@example.com", "newpass456"));
            // 401 is the status the server answers with for the old password, read through
            // refusal.
            assertEquals(401, refusal("tom@example.com", "password123"));
        } finally {
            // the seeded chef keeps the password the other tests sign in with
            ApiClient.createRxService(app(), AuthApi.class)
                    .changePassword(RequestBody.create(MediaType.parse("text/plain"), "password123")).toBlocking().first();
        }
    }

    /**
     * Each rule of the registration form is checked in order: required email, email format,
     * required first name, minimum password length, matching confirmation, and finally an email
     * that is already taken.
     */
    @Test
    public void registrationFormRules() {
        RegisterUserActivity register = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        RegisterUserBinding form = binding(register);
        form.emailInput.setText("fresh@example.com");
        // The first lookup is awaited so that the later submits are judged on the field rules
        // rather than on a pending email check.
        waitFor("email checked", () -> get(get(register, "viewModel"), "emailExistResponse") != null);
        form.emailInput.setText("");
        form.submitButton.performClick();
        // String.valueOf keeps a missing error from throwing, so the assertion fails with the text
        // "null" instead.
        assertEquals(app().getString(R.string.error_field_required), String.valueOf(form.emailLayout.getError()));
        form.emailInput.setText("not-an-email");
        form.submitButton.performClick();
        assertEquals(app().getString(R.string.invalid_email), String.valueOf(form.emailLayout.getError()));
        form.emailInput.setText("fresh@example.com");
        form.submitButton.performClick();
        assertEquals(app().getString(R.string.error_field_required), String.valueOf(form.firstNameLayout.getError()));
        form.firstNameInput.setText("Fay");
        form.lastNameInput.setText("Fresh");
        form.passwordInput.setText("short");
        form.confirmPasswordInput.setText("short");
        form.submitButton.performClick();
        assertEquals(app().getString(R.string.password_must_have_atleast_8_characters), String.valueOf(form.confirmPasswordLayout.getError()));
        form.passwordInput.setText("longenough1");
        form.confirmPasswordInput.setText("longenough2");
        form.submitButton.performClick();
        assertEquals(app().getString(R.string.confirm_password_is_wrong), String.valueOf(form.confirmPasswordInput.getError()));

        // an email already in use sends the user to sign in with that account's way of signing in
        form.emailInput.setText("diner@example.com");
        waitFor("sign-in offered", () -> shadowOf(register).peekNextStartedActivity() != null);
        SocialSignInActivity social = next(register, SocialSignInActivity.class);
        // The view that opened the phone flow in the first test stays visible, while the one that
        // launches the Facebook activity is hidden.
        assertEquals(View.VISIBLE, social.binding.linearLayout14.getVisibility());
        assertEquals(View.INVISIBLE, social.binding.phoneSignIn.getVisibility());
    }

    /**
     * Simulates a successful Facebook login by building the answer the Facebook login screen would
     * return, then expects a saved user whose phone is not yet validated, along with an API token.
     */
    @Test
    public void facebookLoginSignsInAndAsksToConfirmThePhone() throws Exception {
        SocialSignInActivity social = Robolectric.buildActivity(SocialSignInActivity.class,
                new Intent(app(), SocialSignInActivity.class).putExtra("buyactivity", false).putExtra("home", "home")).setup().get();
        social.binding.phoneSignIn.performClick();
        // getNextStartedActivity takes the intent off the queue, so the same intent can be
        // answered below.
        Intent facebook = shadowOf(social).getNextStartedActivity();
        // Facebook's login dialog answers with a token for the request it was given
        Class<?> fragment = Class.forName("com.facebook.login.LoginFragment");
        // The login request that the app sent is read back out of the intent, using the keys
        // declared on LoginFragment.
        Object request = ((android.os.Bundle) facebook.getBundleExtra(constant(fragment, "REQUEST_KEY"))).getParcelable(constant(fragment, "EXTRA_REQUEST"));
        com.facebook.AccessToken token = new com.facebook.AccessToken("fb-token-1", "facebook_app_id", "fb-user-1",
                java.util.Arrays.asList("public_profile", "email"), null, null, null, null, null);
        // createTokenResult is not public, so it is made accessible and then invoked statically
        // with a null receiver.
        java.lang.reflect.Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), com.facebook.AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra(constant(fragment, "RESULT_KEY"), (android.os.Parcelable) tokenResult.invoke(null, request, token));
        // Delivers the fabricated result to the activity as if the Facebook screen had returned
        // RESULT_OK.
        shadowOf(social).receiveResult(facebook, Activity.RESULT_OK, data);

        waitFor("phone confirmation", () -> shadowOf(social).peekNextStartedActivity() != null);
        next(social, com.briveno.android.signinandlogin.ConfirmUserActivity.class);
        assertFalse(app().getSavedUser().getPhoneValidated());
        assertFalse(ApiClient.getUserToken(app()).isEmpty());
    }

    /**
     * Reads a private static String constant; get(null) works because the field is static, and a
     * field that is not a String would fail the cast.
     */
    private static String constant(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }

    /**
     * A cancelled Facebook screen must produce the authentication_failed toast and leave the
     * sign-in screen open.
     */
    @Test
    public void facebookLoginThatTheUserCancelsLeavesHimOnTheSignInScreen() {
        SocialSignInActivity social = Robolectric.buildActivity(SocialSignInActivity.class,
                new Intent(app(), SocialSignInActivity.class).putExtra("buyactivity", false).putExtra("home", "home")).setup().get();
        social.binding.phoneSignIn.performClick();
        Intent facebook = shadowOf(social).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        shadowOf(social).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertEquals(app().getString(R.string.authentication_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(social.isFinishing());
    }

    /**
     * The older email sign-in screen is driven through view ids instead of a binding: a required
     * email, a locally refused short password, a server-refused password, and then a successful
     * sign-in.
     */
    @Test
    public void legacyEmailSignIn() {
        Activity signIn = Robolectric.buildActivity(com.briveno.android.view.SignInActivity.class).setup().get();
        TextView email = signIn.findViewById(R.id.email);
        TextView password = signIn.findViewById(R.id.password);
        View submit = signIn.findViewById(R.id.email_sign_in_button);
        submit.performClick();
        assertEquals(app().getString(R.string.error_field_required), String.valueOf(email.getError()));
        email.setText("priya@example.com");
        password.setText("abcd");
        submit.performClick();
        // This error is asserted straight after the click without waiting, so the check runs
        // synchronously.
        assertEquals(app().getString(R.string.error_invalid_password), String.valueOf(password.getError()));
        password.setText("wrongpass1");
        submit.performClick();
        waitFor("refused", () -> app().getString(R.string.error_incorrect_password).equals(String.valueOf(password.getError())));
        password.setText("password123");
        submit.performClick();
        waitFor("signed in", signIn::isFinishing);
        assertEquals("priya@example.com", app().getSavedUser().getEmail());
    }

    /**
     * Types the number, submits it and waits for the next screen, which next returns as the
     * requested class; the class chosen depends on whether the backend knows the number.
     */
    private static <T extends Activity> T enterNumber(SigninWithPhoneActivity phone, String number, Class<T> next) {
        phone.binding.editText2.setText(number);
        phone.binding.nextButton.performClick();
        waitFor("next step", () -> shadowOf(phone).peekNextStartedActivity() != null);
        return next(phone, next);
    }

    /**
     * Does not wait; each caller waits for whatever outcome it expects.
     */
    private static void enterCode(VerifyPhoneNumberActivity verify, String code) {
        verify.binding.codeEdit.setText(code);
        verify.binding.nextButton.performClick();
    }

    /**
     * Blocks until the first reply; a refusal from the server surfaces as an exception thrown out
     * of toBlocking.
     */
    private static Object authenticate(String login, String password) {
        return ApiClient.createRxService(app(), AuthApi.class).authenticate(new AuthApi.Credentials(login, password)).toBlocking().first();
    }

    /**
     * Returns the HTTP status of a refused login; fail throws an AssertionError, which is not a
     * RuntimeException, so a successful login escapes the catch and fails the test.
     */
    private static int refusal(String login, String password) {
        try {
            authenticate(login, password);
            fail("signed in with " + password);
            return 0;
        } catch (RuntimeException e) {
            // The HttpException may arrive as it is or wrapped as the cause of another
            // RuntimeException; both cases are unwrapped here.
            Throwable cause = e instanceof retrofit2.HttpException ? e : e.getCause();
            return ((retrofit2.HttpException) cause).code();
        }
    }

    /** Whether the screen shows this text anywhere (e.g. in a snackbar). */
    static boolean shows(Activity screen, String text) {
        // Starting from the decor view also covers views attached to the window outside the
        // content layout, such as snackbars.
        return shows(screen.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the given string and stops at
     * the first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses; any reflective
     * failure becomes an AssertionError so the test fails, and the cast to T is checked only where
     * the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
