package com.talrimex.telenormywallet;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.MonthView;
import com.wdullaer.materialdatetimepicker.date.SimpleMonthView;

public class SimpleMonthAdapter extends com.wdullaer.materialdatetimepicker.date.c {

    public SimpleMonthAdapter(Context context, com.wdullaer.materialdatetimepicker.date.a controller) {
        super(context, controller);
    }

    @Override
    public MonthView b(Context context) {
        // Builds the plain month view, passing the controller stored by the superclass.
        return new SimpleMonthView(context, null, this.b);
    }
}
