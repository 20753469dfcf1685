package com.briveno.android.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.briveno.android.commonactivity.BriveNoApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The minute wheel holds a step index, not minutes, once its internal ids are found. The labels
 * and the maximum agree only when minuteStep divides 60.
 */
public class MinuteStepTimePickerDialog extends TimePickerDialog {
    private final OnTimeSetListener listener;
    private TimePicker timePicker;
    private NumberPicker minutePicker;
    private final int minute;
    private static final int minuteStep = BriveNoApplication.pageSize;

    public MinuteStepTimePickerDialog(final Context context, final OnTimeSetListener listener,
                                      final int hourOfDay, final int minute, final boolean is24HourView) {
        // Passes the minute as a step index, truncated down. With a step of 15, minute 40 becomes
        // index 2, shown as 30.
        super(context, THEME_HOLO_LIGHT, null, hourOfDay, minute / minuteStep, is24HourView);
        this.listener = listener;
        this.minute = minute;
    }

    @Override
    public void updateTime(final int hourOfDay, final int minuteOfHour) {
        // timePicker is assigned in onAttachedToWindow, so this needs the dialog to be attached
        // first.
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minutePicker != null ? minuteOfHour / minuteStep : minuteOfHour);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                if (listener != null) {
                    // When the stepped wheel is set up, turns the index back into minutes, for
                    // example index 2 times step 15 gives 30. The super class got a null listener,
                    // so the time is reported only here.
                    listener.onTimeSet(timePicker, timePicker.getCurrentHour(),
                            minutePicker != null ? timePicker.getCurrentMinute() * minuteStep : timePicker.getCurrentMinute());
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The internal ids are looked up through reflection. On any failure the wheel is not
            // stepped: the picker is found by its public id name and shows the minute itself.
            final Class<?> classForid = Class.forName("com.android.internal.R$id");
            final Field timePickerField = classForid.getField("timePicker");
            timePicker = (TimePicker) findViewById(timePickerField.getInt(null));
            final Field field = classForid.getField("minute");

            final NumberPicker mMinuteSpinner = (NumberPicker) timePicker.findViewById(field.getInt(null));
            mMinuteSpinner.setMinValue(0);
            // A step of 15 gives indexes 0 to 3, with labels 00, 15, 30 and 45.
            mMinuteSpinner.setMaxValue((60 / minuteStep) - 1);
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += minuteStep) {
                displayedValues.add(String.format(Locale.ENGLISH, "%02d", i));
            }
            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            minutePicker = mMinuteSpinner;
        } catch (Exception e) {
            minutePicker = null;
            e.printStackTrace();
            if (timePicker == null)
                timePicker = (TimePicker) findViewById(getContext().getResources().getIdentifier("timePicker", "id", "android"));
            if (timePicker != null)
                timePicker.setCurrentMinute(minute);
        }
    }
}
