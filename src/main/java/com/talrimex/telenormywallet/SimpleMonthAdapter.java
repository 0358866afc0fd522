/*
 * Adapter for the material date picker's month list that creates each month as the library's
 * SimpleMonthView, with no attribute set and bound to the controller given to the superclass
 * constructor.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.MonthAdapter;
import com.wdullaer.materialdatetimepicker.date.MonthView;
import com.wdullaer.materialdatetimepicker.date.SimpleMonthView;

public class SimpleMonthAdapter extends MonthAdapter {

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        super(controller);
    }

    @Override
    public MonthView createMonthView(Context context) {
        return new SimpleMonthView(context, null, this.mController);
    }
}
