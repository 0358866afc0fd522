/*
 * Static, stateless helpers used across the app's screens. They cover string cleanup and joining,
 * null-to-default conversions, sorted and filtered copies, exception unwrapping, view and fragment
 * lookups, and locale-aware formatting of money, dates, names and addresses. The only shared
 * values are the forint code, the comma separator and the compiled diacritics pattern. Several
 * helpers build on others: containsIgnoreAccents uses stripAccents, merge uses addUnique,
 * formatAmount and formatCurrencyWithCode use formatCurrency, and hideKeyboardInActivity uses
 * findVisibleFragment and hideKeyboard.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action1;
import rx.functions.Func2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melrebex.app.personaldata.data.CompanyName;
import com.melrebex.app.personaldata.data.Name;
import com.melrebex.app.personaldata.data.PersonName;
import com.melrebex.app.personaldata.data.PostalAddress;
import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Helper class
 */
public final class Formatter {

    /**
     * formatCurrency compares this code case-insensitively to switch to whole-forint output, and
     * getCurrencyCode returns it as is.
     */
    public static final String HUF_CODE = "HUF";
    /**
     * formatCurrency forces this grouping separator into its output, whatever separator the
     * default locale uses.
     */
    public static final Character GROUPING_SEPARATOR = ',';

    /**
     * True only when a fragment with this tag is attached to the manager and resumed; a tag with
     * no fragment gives false rather than an exception.
     */
    public static boolean isFragmentResumed(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment != null && fragment.isResumed();
    }

    /**
     * Skips null arguments and those whose toString is empty, and puts the delimiter only between
     * kept pieces, so no leading, trailing or doubled delimiter appears. Example: joinNonEmpty(",
     * ", "a", null, "", "b") gives "a, b", and with nothing kept the result is the empty string.
     */
    public static String joinNonEmpty(String delimiter, Object... arguments) {
        StringBuilder result = new StringBuilder();
        for (Object o : arguments) {
            if (o != null) {
                String str = o.toString();
                if (str.length() > 0) {
                    if (result.length() > 0) {
                        result.append(delimiter);
                    }
                    result.append(str);
                }
            }
        }
        return result.toString();
    }

    /**
     * Removes every character outside ASCII 0-9, so "+36 (1) 234" becomes "361234"; digits from
     * other scripts are dropped as well.
     */
    public static String digitsOnly(String input) {
        return input.replaceAll("[^0-9]", "");
    }

    /**
     * Unlike digitsOnly, keeps Unicode letters and numbers of any script and removes only spaces,
     * punctuation and symbols.
     */
    public static String lettersAndDigitsOnly(String input) {
        return input.replaceAll("[^\\p{L}\\p{N}]", "");
    }

    /**
     * Appends item only if equal returns false for it against every element already present, with
     * item passed as the first argument. The scan is linear, so building a whole list this way
     * costs quadratic time.
     */
    public static <T> void addUnique(List<T> list, Func2<T, T, Boolean> equal, T item) {
        for (T t : list) {
            if (equal.call(item, t)) {
                return;
            }
        }
        list.add(item);
    }

    /**
     * Bolds only the first occurrence of substring, with the span end capped at the text length.
     */
    @NonNull
    public static SpannableStringBuilder highlightSubstring(@NonNull String text, @NonNull String substring) {
        int start = text.indexOf(substring);
        int end = Math.min(substring.length() + start, text.length());

        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }

    /**
     * Null and empty input both give the localized not-available text; a string of only spaces is
     * returned unchanged.
     */
    public static String orNotAvailable(Context context, String formattedString) {
        if (formattedString == null || formattedString.isEmpty()) {
            return context.getResources().getString(R.string.not_available);
        }

        return formattedString;
    }

    /**
     * For null input this returns the shared immutable empty list, so callers must not add to the
     * result in that case.
     */
    @NonNull
    public static <T> List<T> emptyIfNull(@Nullable List<T> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    /**
     * Null passes through as null; an earlier date comes back as a new Date with the same time.
     */
    public static Date clampToNow(Date input) {
        if (input == null) {
            return null;
        }
        // Never later than one second before now
        long now = new Date().getTime() - 1000;
        return new Date(Math.min(input.getTime(), now));
    }

    /**
     * Matches runs of combining marks left after canonical decomposition; it is compiled once and
     * shared by all calls.
     */
    public static final Pattern DIACRITICS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    /**
     * Decomposing to NFD splits accented letters into a base letter plus combining marks, and the
     * pattern then deletes the marks, so "Árvíztűrő" becomes "Arvizturo".
     */
    public static String stripAccents(String input) {
        String normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
        return DIACRITICS_PATTERN.matcher(normalized).replaceAll("");
    }

    public static String nullToEmpty(String input) {
        if (input == null) {
            return "";
        }
        return input;
    }

    /**
     * Null stays null rather than becoming empty, which keeps null values null in trimValues.
     */
    public static String trimOrNull(String input) {
        if (input == null) {
            return null;
        }
        return input.trim();
    }

    /**
     * Copies into a new HashMap with each value trimmed and the input map left unchanged. Keys are
     * kept as they are, null values stay null, and a null map gives null.
     */
    public static <T> Map<T, String> trimValues(Map<T, String> input) {
        if (input == null) {
            return null;
        }
        Map<T, String> result = new HashMap<>();
        for (Map.Entry<T, String> entry : input.entrySet()) {
            result.put(entry.getKey(), trimOrNull(entry.getValue()));
        }
        return result;
    }

    /**
     * Wraps the view's current text in a SpannableString and puts the click handler on the range
     * from startIndex to startIndex + length. LinkMovementMethod is what lets the span receive
     * taps, and the transparent highlight hides the default pressed color. A later setText on the
     * view replaces the span.
     */
    public static void setClickableSpan(final TextView textView, ClickableSpan span,
                                        int startIndex, int length) {
        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(span, startIndex, startIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Does nothing when the menu has no item with this id.
     */
    public static void setMenuItemVisible(Menu menu, int id, boolean visible) {
        MenuItem menuItem = menu.findItem(id);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    /**
     * Opens the URL stored in a string resource with an ACTION_VIEW intent; a null activity is
     * ignored.
     */
    public static void openUrl(Activity activity, int resourceId) {
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(resourceId)));
            activity.startActivity(intent);
        }
    }

    /**
     * Returns a sorted copy and leaves the input untouched; null gives null. Elements must be
     * mutually comparable, and equal elements keep their relative order.
     */
    public static <T extends Comparable> List<T> sortedNatural(Collection<T> data) {
        if (data == null) {
            return null;
        }
        ArrayList<T> result = new ArrayList<>(data);
        Collections.sort(result);
        return result;
    }

    /**
     * Same as sortedNatural but ordered by the given comparator; a null comparator makes
     * Collections.sort fall back to natural order.
     */
    public static <T> List<T> sortedWith(Collection<T> data, Comparator<T> comparator) {
        if (data == null) {
            return null;
        }
        ArrayList<T> result = new ArrayList<>(data);
        Collections.sort(result, comparator);
        return result;
    }

    /**
     * Throws the ExecutionException's cause itself and never returns normally. Errors and
     * RuntimeExceptions keep their own type, so callers can catch them directly, and any other
     * cause is thrown as a checked Exception.
     */
    public static void rethrowExecutionCause(ExecutionException ee) throws Exception {
        Throwable cause = ee.getCause();
        if (cause instanceof Error) {
            throw (Error)cause;
        } else if (cause instanceof RuntimeException) {
            throw (RuntimeException)cause;
        }

        throw (Exception)cause;
    }

    /**
     * Peels nested ExecutionException wrappers until it reaches some other type, a null cause or a
     * cause that is the exception itself. Example:
     * ExecutionException(ExecutionException(IOException)) yields the IOException, while an
     * ExecutionException with no cause is returned as is.
     */
    public static Throwable unwrapExecutionException(Throwable throwable) {
        while (throwable instanceof ExecutionException) {
            ExecutionException ee = (ExecutionException)throwable;
            Throwable cause = ee.getCause();
            if (cause == null || cause == throwable) {
                break;
            }
            throwable = cause;
        }
        return throwable;
    }

    /**
     * Both strings lose their accents and are lowercased in the default locale, so "Café" contains
     * "CAFE". Either argument null gives false, and an empty substring gives true.
     */
    public static boolean containsIgnoreAccents(String main, String substring) {
        if (main == null || substring == null) {
            return false;
        }
        return stripAccents(main).toLowerCase().contains(stripAccents(substring).toLowerCase());
    }

    /**
     * Truncates both instants to midnight in the default time zone before Joda counts days. So
     * 23:59 to 00:01 on the next day counts as 1, and the result is negative when endDate is the
     * earlier date.
     */
    public static int daysBetween(Date startDate, Date endDate) {
        DateTime startDateTime = new DateTime(startDate).withTimeAtStartOfDay();
        DateTime endDateTime = new DateTime(endDate).withTimeAtStartOfDay();
        return Days.daysBetween(startDateTime, endDateTime).getDays();
    }

    /**
     * Returns a new list of the elements the predicate passes, in iteration order. A null source
     * gives null, and a null predicate gives a plain copy of the source.
     */
    public static <T> ArrayList<T> filter(Collection<T> source, Predicate<T> predicate) {
        if (source == null) {
            return null;
        }
        if (predicate == null) {
            return new ArrayList<>(source);
        }
        ArrayList<T> result = new ArrayList<>();
        for (T entry : source) {
            if (predicate.passes(entry)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Helper method for find children of specific type.
     */
    public static View findViewByClass(View view, Class<? extends View> viewClass) {
        // Depth-first, pre-order search: the view itself is tested first, then each child subtree
        // in index order. The first match is returned, subclasses of viewClass included, and null
        // when none matches.
        if (viewClass.isAssignableFrom(view.getClass())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                View child = findViewByClass(childView, viewClass);
                if (child != null) {
                    return child;
                }
            }
        }

        return null;
    }

    /**
     * Null fields become empty strings, and the five values are passed to the resource as country,
     * region, city, zip and street lines; the resource string decides their order and separators.
     */
    public static String formatAddress(Context context, PostalAddress address) {
        String country = nullToEmpty(address.mCountry);
        String region = nullToEmpty(address.mCountrySubdivision);
        String city = nullToEmpty(address.mCity);
        String zip = nullToEmpty(address.mPostalCode);
        String lines = nullToEmpty(address.mStreetAddress);
        return context.getString(R.string.format_address_country_state_city_zip_lines,
                country, region, city, zip, lines);
    }

    /**
     * The literal pattern has a trailing " Ft" and no fraction part, so 1234567.6 rounds half-even
     * to 1234568 grouped by threes. Here the grouping character comes from the default locale,
     * unlike formatCurrency, which forces a comma.
     */
    public static String formatHuf(BigDecimal amount) {
        return new DecimalFormat("###,###,### Ft").format(amount);
    }

    public static String formatAmount(Amount amount) {
        return formatCurrency(amount.mAmount, amount.mCurrency);
    }

    /**
     * Starts from the default locale's currency format, then swaps in the currency's fraction
     * digits and a display symbol. An unknown code makes Currency.getInstance throw; the catch
     * then uses the raw code as the symbol and keeps the locale format's own fraction digits.
     */
    public static String formatCurrency(BigDecimal amount, String currencyCode) {
        DecimalFormat currencyInstance = (DecimalFormat)NumberFormat.getCurrencyInstance();
        String currencySymbol;

        try {
            Currency currency = Currency.getInstance(currencyCode);
            currencyInstance.setCurrency(currency);
            currencyInstance.setMinimumFractionDigits(currency.getDefaultFractionDigits());
            currencyInstance.setMaximumFractionDigits(currency.getDefaultFractionDigits());
            // Zero fraction digits override those just set from the currency, so 1234.5 HUF rounds
            // half-even to 1,234 shown with the symbol Ft.
            if (currencyCode.equalsIgnoreCase(HUF_CODE)) {
                // Forint amounts are shown without decimal digits
                currencySymbol = "Ft";
                currencyInstance.setMinimumFractionDigits(0);
                currencyInstance.setMaximumFractionDigits(0);
            } else if (currencyCode.equalsIgnoreCase("usd")) {
                // Any default locale other than exactly Locale.US gets "US$", including other
                // English locales such as en_CA.
                if (!Locale.getDefault().equals(Locale.US)) {
                    currencySymbol = "US$";
                } else {
                    currencySymbol = currency.getSymbol(Locale.US);
                }
            } else {
                // Other currencies use their symbol as rendered for the US locale, whatever the
                // default locale is.
                currencySymbol = currency.getSymbol(Locale.US);
            }
        } catch (Exception e) {
            currencySymbol = currencyCode;
        }

        // Use ',' as the thousand separator
        DecimalFormatSymbols decimalFormatSymbols = currencyInstance.getDecimalFormatSymbols();
        // The symbols object is changed and then set back on the format; without
        // setDecimalFormatSymbols these changes would not reach the output.
        decimalFormatSymbols.setGroupingSeparator(GROUPING_SEPARATOR);
        decimalFormatSymbols.setCurrencySymbol(currencySymbol);
        currencyInstance.setDecimalFormatSymbols(decimalFormatSymbols);

        return currencyInstance.format(amount);
    }

    /**
     * Appends a single space and the operation text after the formatted amount.
     */
    public static String formatCurrencyWithCode(BigDecimal amount, String currencyCode, String operation) {
        return formatCurrency(amount, currencyCode) + " " + operation;
    }

    /**
     * A null date gives null rather than an empty string; the output shows the date and year with
     * abbreviated names.
     */
    public static String formatDate(Context context, Date date) {
        if (date == null) {
            return null;
        }

        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
        );
    }

    /**
     * Returns null unless both ends are present and fromDate is strictly earlier than toDate, so
     * two equal dates also give null.
     */
    public static String formatDateRange(Context context, Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null || fromDate.getTime() >= toDate.getTime()) {
            return null;
        }

        return DateUtils.formatDateRange(context, fromDate.getTime(), toDate.getTime(),
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
        );
    }

    /**
     * Relative text against the current time at one-day granularity, so changes within a day are
     * not shown in hours or minutes; the 12- or 24-hour flag follows the device setting.
     */
    public static String formatRelativeDay(Context context, Date date) {
        if (date == null) {
            return null;
        }

        int timeFormat = DateFormat.is24HourFormat(context) ? DateUtils.FORMAT_24HOUR : DateUtils.FORMAT_12HOUR;
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL | timeFormat;
        return DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), DateUtils.DAY_IN_MILLIS, flags).toString();
    }

    /**
     * Date without year or time.
     */
    public static String formatDateShort(Context context, Date date) {
        if (date == null) {
            return null;
        }

        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    }

    /**
     * Date, year and time together, in abbreviated form.
     */
    public static String formatDateFull(Context context, Date date) {
        if (date == null) {
            return null;
        }

        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_ABBREV_ALL);
    }

    /**
     * "5 min ago" or exact timestamp
     */
    public static String formatRelativeMinute(Context context, Date date) {
        if (date == null) {
            return null;
        }

        // Minute granularity against the current time; DateFormat.is24HourFormat reads the
        // device's 12- or 24-hour setting.
        int timeFormat = DateFormat.is24HourFormat(context) ? DateUtils.FORMAT_24HOUR : DateUtils.FORMAT_12HOUR;
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL | timeFormat;
        return DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), DateUtils.MINUTE_IN_MILLIS, flags).toString();
    }

    /**
     * Date and time without the year.
     */
    public static String formatTime(Context context, Date date) {
        if (date == null) {
            return null;
        }

        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL
        );
    }

    /**
     * A person goes through formatFullName with no middle name. A company becomes its name and tax
     * number joined by a space, with empty parts skipped. Any other Name subtype, or null, returns
     * null.
     */
    public static String formatName(Context context, Name name) {
        String formattedName = null;
        if (name instanceof PersonName) {
            PersonName personName = (PersonName)name;
            String middle = null;
            formattedName = formatFullName(context, personName.mFamilyName, middle, personName.mGivenName);
        } else if (name instanceof CompanyName) {
            CompanyName companyName = (CompanyName)name;
            formattedName = joinNonEmpty(" ", companyName.mName, companyName.mTaxNumber);
        }
        return formattedName;
    }

    /**
     * A null family or given name becomes empty, so the resource format never prints "null". A
     * null middle name selects the two-part pattern, and a non-null one the three-part pattern.
     */
    public static String formatFullName(Context context, String family,
                                         String middle, String given) {
        if (family == null) {
            family = "";
        }
        if (given == null) {
            given = "";
        }

        if (middle == null) {
            return context.getString(R.string.format_name_family_given, family, given);
        }
        return context.getString(R.string.format_name_family_middle_given, family, middle, given);
    }

    /**
     * Passes city, then zip, as format arguments; the resource's placeholders decide the order in
     * which they appear.
     */
    public static String formatCityZip(Context context, PostalAddress address) {
        String city = nullToEmpty(address.mCity);
        String zip = nullToEmpty(address.mPostalCode);
        return context.getString(R.string.format_address_zip_city, city, zip);
    }

    /**
     * Returns versionName from the package manager, or an empty string if the app's own package is
     * not found.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Currently handles HUF only
     */
    public static String getCurrencyCode(Context context) {
        // The context parameter is not read.
        return HUF_CODE;
    }

    /**
     * Takes list1 and then list2, dropping any element that equal matches against one already
     * taken. Order of first appearance is kept, and duplicates within a single list are removed
     * too. Example with integer equality: [1,2,2] and [2,3] give [1,2,3].
     */
    public static <T> List<T> merge(@NonNull Iterable<T> list1, @NonNull Iterable<T> list2, final Func2<T, T, Boolean> equal) {
        final List<T> result = new ArrayList<>();
        final Action1<T> addUnique = obj -> addUnique(result, equal, obj);
        for (final T var : list1) {
            addUnique.call(var);
        }

        for (final T var : list2) {
            addUnique.call(var);
        }

        return result;
    }

    /**
     * Returns the first fragment the support fragment manager reports as visible, in the manager's
     * list order. Only top-level fragments are checked, not child fragments. A null activity, or
     * no visible fragment, gives null.
     */
    public static Fragment findVisibleFragment(FragmentActivity activity) {
        if (activity != null) {
            for (final Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isVisible()) {
                    return fragment;
                }
            }
        }

        return null;
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the view's window; a null view
     * is ignored.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The focused view inside the visible fragment's layout supplies the window token; with no
     * visible fragment nothing happens.
     */
    public static void hideKeyboardInActivity(FragmentActivity activity) {
        Fragment fragment = findVisibleFragment(activity);
        if (fragment != null) {
            View focusedView = fragment.getView().findFocus();
            hideKeyboard(focusedView);
        }
    }
}
