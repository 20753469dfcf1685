/*
 * Drives the chef's own-menu screen under Robolectric against the test backend, signed in before
 * each test. One test seeds a uniquely named menu through the menu API and finds its row in the
 * list. It then checks that the edit button opens the editor with that menu, the availability
 * switch disables the menu on the backend, and the delete button removes it once confirmed. The
 * other test opens the holiday dialog, checks that missing dates are refused with toasts, then
 * saves a range and clears it. Helpers read menu status and the profile straight from the API, so
 * each screen action is checked against the backend.
 */
package com.briveno.android;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.briveno.android.api.MenuApi;
import com.briveno.android.createMenu.EditMenu;
import com.briveno.android.databinding.ItemMymenunewBinding;
import com.briveno.android.model.Menu;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.MyMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Section 7.4/7.5: the chef's menu list (toggle, delete, open) and holiday mode. */
@RunWith(RobolectricTestRunner.class)
public class MyMenusTest {
    @Before
    public void setUp() {
        signIn("amara@example.com", "password123");
    }

    @Test
    public void chefOpensTogglesAndDeletesAMenu() {
        // The nanoTime suffix keeps the name unique, so a row left by an earlier run against the
        // same backend can't be matched by mistake.
        String name = "Pepper soup " + System.nanoTime();
        String id = publishedMenu(name);
        MyMenuActivity screen = Robolectric.buildActivity(MyMenuActivity.class, new Intent(app(), MyMenuActivity.class)).setup().get();
        RecyclerView list = screen.binding.myMenuList;
        // The list fills asynchronously from the API, so the row is polled for until it appears
        // before anything is clicked.
        waitFor("my menus", () -> row(list, name) != null);

        ItemMymenunewBinding row = row(list, name);
        assertTrue(row.availabilityToggle.isChecked());
        row.firstButton.performClick();
        // The edit button's effect is read from the activity's started-intent queue. The intent
        // carries the menu as a serializable extra under "menu", and its id must match the seeded
        // one.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditMenu.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, ((menuDetailVm) edit.getSerializableExtra("menu")).getId());

        // A newly published menu starts switched on, so one click should turn it off. The backend
        // status is awaited first and the refreshed row second, since the row only follows the
        // backend.
        row.availabilityToggle.performClick();
        waitFor("disabled", () -> "DISABLED".equals(status(id)));
        waitFor("row shows disabled", () -> !row(list, name).availabilityToggle.isChecked());

        // The row is looked up again because the list may have rebound its views after the status
        // change. The dialog's negative button is the one that confirms the deletion here.
        row(list, name).secondButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("row removed", () -> row(list, name) == null);
        // status gives null once the id is no longer listed, so this checks the deletion on the
        // backend and not just in the list.
        assertNull(status(id));
    }

    @Test
    public void chefSetsAndClearsAHoliday() {
        MyMenuActivity screen = Robolectric.buildActivity(MyMenuActivity.class, new Intent(app(), MyMenuActivity.class)).setup().get();
        // Waiting for at least one menu lets the screen finish its first load before the holiday
        // switch is used.
        waitFor("menus", () -> screen.binding.myMenuList.getAdapter().getItemCount() > 0);
        screen.binding.toggleButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View add = dialog.findViewById(R.id.txt_bottom_title);
        // Pressing add with neither date set must only show a toast, and the same dialog stays in
        // use for the next steps.
        add.performClick();
        assertEquals(app().getString(R.string.please_select_from_date), ShadowToast.getTextOfLatestToast());

        // The range starts two days ahead. to is a clone, so adding three days to it leaves from
        // alone: with from on day D+2, to lands on day D+5.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, 2);
        pick(dialog.findViewById(R.id.etxt_start_date), from);
        add.performClick();
        assertEquals(app().getString(R.string.please_select_to_date), ShadowToast.getTextOfLatestToast());
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 3);
        pick(dialog.findViewById(R.id.etxt_end_date), to);
        add.performClick();
        // The dialog closing is the sign that the range was saved. The backend profile and the
        // switch should both report a holiday afterwards.
        waitFor("holiday saved", () -> !dialog.isShowing());
        assertTrue(profile().isFutureHolidaySet());
        assertTrue(screen.binding.toggleButton.isChecked());

        screen.binding.toggleButton.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // With a holiday set, reopening the dialog shows the clear control. Confirming the clear
        // should hide the control again and empty the start date field.
        View clear = again.findViewById(R.id.txt_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("holiday cleared", () -> clear.getVisibility() == View.GONE);
        assertEquals("", ((EditText) again.findViewById(R.id.etxt_start_date)).getText().toString());
        assertFalse(profile().isFutureHolidaySet());
    }

    /**
     * Clicking the field opens a date picker. The day is set on that picker and confirmed.
     * Calendar.MONTH is zero-based, as updateDate expects, so it passes straight through.
     * advance(0) runs the queued main-looper work so the field text is written before the check.
     */
    private static void pick(EditText field, Calendar day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertFalse(field.getText().toString().isEmpty());
    }

    /**
     * Blocks on the first emission of the profile call, so the caller gets the signed-in user as
     * the backend holds it now.
     */
    private static com.briveno.android.model.User profile() {
        return ApiClient.createRxService(app(), com.briveno.android.api.ProfileApi.class).getProfile().toBlocking().first();
    }

    private static MenuApi api() {
        return ApiClient.createRxService(app(), MenuApi.class);
    }

    /** A menu made and published through the app's own menu API, as CreateMenu and MenuPublish do. */
    private static String publishedMenu(String name) {
        // Fills the fields the create call sends, takes the new id from the response body, then
        // makes the status call. The assertion checks that the menu reads ACTIVATED before any
        // screen is built on it.
        Menu menu = new Menu();
        menu.setName(name);
        menu.setDescription("Spicy and warming");
        menu.setUnitPrice("7.50");
        menu.setAvailableQuantity(4);
        menu.setImageUrls(Arrays.asList(backend().baseUrl() + "/files/seed-image"));
        menu.setAvailableDays(Arrays.asList("MONDAY", "FRIDAY"));
        String id = api().createMenu(menu).toBlocking().first().body().getId();
        api().updateMenuStatus(id, "CREATED").toBlocking().first();
        assertEquals("ACTIVATED", status(id));
        return id;
    }

    private static String status(String id) {
        // Scans the full menu list for the id and returns that menu's status code. A null result
        // means the menu isn't listed at all.
        for (menuDetailVm m : api().getMenus().toBlocking().first()) if (m.getId().equals(id)) return m.getStatus().getCode();
        return null;
    }

    /** The shown row whose name text is the menu's name, or null. */
    private static ItemMymenunewBinding row(RecyclerView list, String name) {
        // Measuring and laying out at 1080 by 100000 pixels lets the RecyclerView attach every row
        // of a short list as a child. Only attached children are searched, so a row beyond that
        // height would be missed. The match is on the binding's dateText, which holds the menu
        // name.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemMymenunewBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (name.equals(row.dateText.getText().toString())) return row;
        }
        return null;
    }
}
