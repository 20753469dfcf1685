/*
 * Time picker dialog whose minute wheel moves in steps of minuteStep and which reports the chosen
 * time itself. The constructor hands the framework a null listener, then reaches the dialog's
 * internal TimePicker by reflection. On Lollipop and later, when the theme asks for clock mode, it
 * swaps in a spinner delegate and rebuilds the minute wheel to hold step indexes. onClick turns an
 * index back into minutes before calling the stored listener. If the wheel is not rebuilt,
 * minutePicker stays null and minutes pass through unchanged.
 */
package com.briveno.android.ui;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.briveno.android.commonactivity.BriveNoApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompatMinuteStepTimePickerDialog extends TimePickerDialog {

    private final OnTimeSetListener listener;
    /**
     * Java assigns this before the constructor body runs, so applySpinnerMode can already divide
     * by it.
     */
    private int minuteStep = BriveNoApplication.pageSize;

    TimePicker timePicker;
    NumberPicker minutePicker;
    List<String> minuteLabels;

    public CompatMinuteStepTimePickerDialog(final Context context, int themeResId, final OnTimeSetListener listener,
                                            final int hourOfDay, final int minute, final boolean is24HourView) {
        // With a null listener the framework reports nothing, so onClick is the only place that
        // calls listener.
        super(context, themeResId, null, hourOfDay, minute, is24HourView);
        // Runs before listener is set. Any reflection failure here escapes the constructor as a
        // RuntimeException.
        applySpinnerMode(context, hourOfDay, minute, is24HourView);
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Buttons other than negative and positive do nothing here.
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                if (listener != null) {
                    // Relies on timePicker having been assigned in applySpinnerMode. When the stepped
                    // minute wheel is set up, the reported minute is the wheel index times minuteStep.
                    listener.onTimeSet(timePicker, timePicker.getCurrentHour(),
                            minutePicker != null ? timePicker.getCurrentMinute() * minuteStep : timePicker.getCurrentMinute());
                }
                break;
        }
    }

    /**
     * On Lollipop and later, replaces the time picker's clock-mode delegate
     * with a spinner delegate through reflection.
     */
    private void applySpinnerMode(Context context, int hourOfDay,
                                  int minute, boolean is24HourView) {
        int version = Build.VERSION.SDK_INT;

        try {
            // Fetched before the version check so that onClick has a picker on every API level.
            // Before Lollipop the native spinner is left as it is.
            timePicker = (TimePicker) findField(TimePickerDialog.class, TimePicker.class, "mTimePicker").get(this);
            if (version < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            Class<?> stylableStubClass = Class.forName("com.android.internal.R$styleable");

            final TypedArray timePickerAttribute = context.obtainStyledAttributes(
                    null,
                    (int[]) stylableStubClass.getField("TimePicker").get(null),
                    android.R.attr.timePickerStyle,
                    0
            );

            // Reads the themed mode through the internal styleable index and uses 2 when the theme
            // sets none. Only the value 2 triggers the delegate swap.
            int timePickerModeConstant = timePickerAttribute.getInt(
                    stylableStubClass.getField("TimePicker_timePickerMode").getInt(null),
                    2
            );

            timePickerAttribute.recycle();

            if (timePickerModeConstant == 2) {
                // changing the timepicker mode to "spinner" mode
                timePicker = (TimePicker) findField(TimePickerDialog.class, TimePicker.class, "mTimePicker").get(this);
                Field delegateField = findField(TimePicker.class, Class.forName("android.widget.TimePicker$TimePickerDelegate"), "mDelegate");
                Object delegate = delegateField.get(timePicker);

                Class<?> delegateClassToReplace;
                // The class is chosen by exact SDK level: Lollipop itself gets the clock delegate
                // class, and every later level gets the spinner delegate class.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
                    delegateClassToReplace = Class.forName("android.widget.TimePickerSpinnerDelegate");
                } else {
                    delegateClassToReplace = Class.forName("android.widget.TimePickerClockDelegate");
                }

                // If the picker already uses the chosen class, nothing is rebuilt and minutePicker
                // stays null.
                if (delegate.getClass() != delegateClassToReplace) {
                    delegateField.set(timePicker, null);
                    // The old delegate and its views are dropped before the new delegate inflates
                    // its own views into the picker.
                    timePicker.removeAllViews();

                    Constructor timePickerSpinnerDelegateConstructor = delegateClassToReplace.getConstructor(TimePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                    timePickerSpinnerDelegateConstructor.setAccessible(true);
                    delegate = timePickerSpinnerDelegateConstructor.newInstance(timePicker, context, null, android.R.attr.timePickerStyle, 0);
                    delegateField.set(timePicker, delegate);

                    // The new delegate starts blank, so the format, hour and minute are set again
                    // from the constructor arguments.
                    timePicker.setIs24HourView(is24HourView);
                    timePicker.setCurrentHour(hourOfDay);
                    timePicker.setCurrentMinute(minute);

                    // This must follow the rebuild, because the minute wheel is looked up among
                    // the new delegate's views.
                    setupMinutePicker(timePicker);
                    if (minutePicker != null) {
                        // Converts minutes to a wheel index by integer division: 37 with a step of
                        // 15 gives index 2, which is shown as 30.
                        timePicker.setCurrentMinute(minute / minuteStep);
                    }

                    // set this TimePickerDialog as listener for new delegate
                    timePicker.setOnTimeChangedListener(this);
                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("NewApi")
    private void setupMinutePicker(final TimePicker timePicker) {
        try {
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            Field field = classForid.getField("minute");
            minutePicker = (NumberPicker) timePicker.findViewById(field.getInt(null));
            minutePicker.setMinValue(0);
            // There is one index per step: a step of 15 gives indexes 0 to 3, labelled 00, 15, 30
            // and 45. A zero step throws here and lands in the catch.
            minutePicker.setMaxValue((60 / minuteStep) - 1);

            minuteLabels = new ArrayList<>();
            for (int i = 0; i < 60; i += minuteStep) {
                minuteLabels.add(String.format(Locale.ENGLISH, "%02d", i));
            }
            minutePicker.setDisplayedValues(minuteLabels.toArray(new String[]{}));
            // Wrapping lets the wheel roll from the last step back to 00.
            minutePicker.setWrapSelectorWheel(true);
        } catch (Exception e) {
            // A null minutePicker tells onClick and applySpinnerMode to treat the wheel as plain
            // minutes.
            minutePicker = null;
            e.printStackTrace();
        }
    }

    /**
     * Finds a declared field by name, or else the first declared field of the given type.
     */
    private static Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {} // ignore
        // search for it if it wasn't found under the expected field name
        Field[] fields = objectClass.getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }
        // A null result makes the caller's get call throw, and applySpinnerMode turns that into a
        // RuntimeException.
        return null;
    }
}
