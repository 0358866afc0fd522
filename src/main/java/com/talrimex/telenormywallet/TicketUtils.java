package com.talrimex.telenormywallet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ValidityStartType;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that map a purchased ticket's validity, ownership and config data to icons,
 * texts, colors, click actions and images for the ticket screens.
 */
public class TicketUtils {

	public static final String ZERO_VALUE = "0";
    public static final String ONE_VALUE = "1";


	/**
	 * Returns the resource id for the icon used to display the validity status of the ticket. 
	 * @param ticket the purchased ticket
	 * @return the resource id for the status icon 
	 */
	public static @DrawableRes int getTicketStatusIcon(PurchasedProduct ticket) {
		if (ticket.ticketValidity() == null) {
			// default
			return R.drawable.ic_ticket_status_valid;
		}
		switch (ticket.ticketValidity()) {
			case Valid:
				return R.drawable.ic_ticket_status_valid;
			case Invalid:
			case FutureValid:
			case StartOnValidation:
			case Suspended:
				return R.drawable.ic_ticket_status_invalid;
		}
		// default
		return R.drawable.ic_ticket_status_valid;
	}

	/**
	 * Returns resource id for the text of the scan button associated with the ticket.
	 * @param ticket the purchased ticket
	 * @return the resource id for the scan button text
	 */
	public static @StringRes int getScanActionText(PurchasedProduct ticket) {
		// Rescan is offered only for ByValidation tickets with quantityBased set to true. Other
		// ByValidation tickets must be validated on the vehicle, and every other start type gets
		// the plain scan text.
		if (ticket.baseProduct().validityInfo() != null &&
				ticket.baseProduct().validityInfo().validityStartType() != null &&
				ticket.baseProduct().validityInfo().validityStartType() == ValidityStartType.ByValidation){
			if (ticket.baseProduct().validityInfo() != null &&
					ticket.baseProduct().validityInfo().quantityBased() != null &&
					ticket.baseProduct().validityInfo().quantityBased()){
				// byValidation, quantityBased
				return R.string.tickets_action_rescan_code;
			} else {
				return R.string.tickets_action_validate_on_vehicle;
			}
		}
		return R.string.tickets_action_scan_code;
	}

	public static void setLinkedText(final Context context, TextView textView, String source) {
		textView.setText(HtmlCompat.fromHtml(source, 0, s1 -> loadDrawable(context, s1), null));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Throws if the stored client id is null; a null ticket client id yields false.
	 */
	public static boolean isOwnedByThisDevice(PurchasedProduct ticket) {
		String clientId = PersistentStorage.getTelenorClientId();
		return clientId.equalsIgnoreCase(ticket.clientId());
	}

	/**
	 * Shows the details of the base product of the passed purchased ticket.
	 * @param navigator the navigator used to open the details
	 * @param ticket the purchased ticket
	 * @param v the view on which the action was performed
	 */
	public static void showProductDetails(Navigator navigator, PurchasedProduct ticket, View v) {
		navigator.openProductDetails(ticket.baseProduct());
	}

	/**
	 * Passes the purchased ticket to the navigator's return action.
	 * @param navigator the navigator handling the action
	 * @param ticket the purchased ticket
	 * @param v the view on which the action was performed
	 */
	public static void openTicketReturn(Navigator navigator, PurchasedProduct ticket, View v) {
        navigator.openTicketReturn(ticket);
	}

	/**
	 * Counts the latch down on the success path and on an IOException or runtime exception, so a
	 * waiting loadDrawableSync never hangs on a failed download.
	 */
	public static void loadBitmapInto(Bitmap[] bitmap, String url, CountDownLatch latch) {
		try {
			bitmap[0] = Picasso.get().load(url).get();
			latch.countDown();
		} catch (IOException | RuntimeException e) {
			bitmap[0] = null;
			latch.countDown();
		}
	}

	public static Drawable loadDrawable(final Context context, String url) {
		return loadDrawableSync(context, url);
	}

	/**
	 * Order matters: the city moved last ends up first, so "TAVOLSAGI" precedes "BUDAPEST".
	 */
	public static void prioritizeDefaultCities(List<City> cities) {
		moveCityToFront(cities, "BUDAPEST");
		moveCityToFront(cities, "TAVOLSAGI");
	}

	/**
	 * Moves the first city whose id matches case-insensitively to index 0. Removing inside the
	 * loop is tolerated only because the loop breaks immediately afterwards. A missing id leaves
	 * the list unchanged.
	 */
	public static void moveCityToFront(List<City> cities, String cityId) {
		City city = null;
		for (Iterator<City> it = cities.iterator(); it.hasNext(); ) {
			city = it.next();
			if (city.cityId().equalsIgnoreCase(cityId)) {
				cities.remove(city);
				break;
			}
			// reset var
			city = null;
		}
		if (city != null) {
			cities.add(0, city);
		}
	}

	/**
	 * Returns true if the validity of the ticket starts at the time when the ticket
	 * is scanned, OR if the validity is set to start at a later time.
	 * @param ticket the purchased ticket
	 * @return true if the validity starts at scanning, or if it is set to start in the future
	 */
	public static boolean isPendingActivation(PurchasedProduct ticket) {
		return ticket.ticketValidity() == TicketValidity.StartOnValidation ||
				ticket.ticketValidity() == TicketValidity.FutureValid;
	}

	/**
	 * Removes only the first digits-plus-underscore run, e.g. "12_DAILY" becomes "DAILY". Because
	 * replaceFirst is unanchored, "A_3_B" becomes "A_B". Null is returned unchanged.
	 */
	public static String stripNumericPrefix(String s) {
		return s != null ? s.replaceFirst("\\d+_", "") : s;
	}

	/**
	 * Loads the partner logo into the passed image view.
	 * @param navigator the navigator providing the config data
	 * @param imageView the image view to receive the logo image
	 * @param partnerId the partner id for which the logo is loaded
	 */
	public static void loadLogo(Navigator navigator, ImageView imageView, String partnerId) {
		Picasso.get()
				.load(getLogoUri(navigator, partnerId))
				.noPlaceholder()
				.resizeDimen(R.dimen.picasso_dummy_width, R.dimen.pictogram_height)
				.centerInside()
				.into(imageView);
	}

	/**
	 * Loads the pictogram for the product into the passed image view.
	 * @param navigator the navigator providing the config data
	 * @param imageView the image view to receive the pictogram bitmap
	 * @param productId the product id for which the pictogram is loaded
	 */
	public static void loadPictogram(Navigator navigator, ImageView imageView, String productId) {
		Picasso.get()
				.load(getPictogramUri(navigator, productId))
				.noPlaceholder()
				.resizeDimen(R.dimen.picasso_dummy_width, R.dimen.pictogram_height)
				.centerInside()
				.into(imageView);
	}


	/**
	 * Returns a copy of the given purchased product with this device's client id
	 * @param purchasedProduct the input purchased product
	 * @return a copy of the product with this device's client id
	 */
	public static PurchasedProduct withCurrentClientId(PurchasedProduct purchasedProduct) {
		String clientId = PersistentStorage.getTelenorClientId();
		return PurchasedProduct.builder()
				.setBaseProduct(purchasedProduct.baseProduct())
				.setClientId(clientId)
				.setComfortCost(purchasedProduct.comfortCost())
				.setCorrectedCost(purchasedProduct.correctedCost())
				.setDeviceName(purchasedProduct.deviceName())
				.setLastEntryPointName(purchasedProduct.lastEntryPointName())
				.setPlateNumber(purchasedProduct.plateNumber())
				.setPurchaseDate(purchasedProduct.purchaseDate())
				.setPurchaseId(purchasedProduct.purchaseId())
				.setPurchaseTokenId(purchasedProduct.purchaseTokenId())
				.setRemainingDeviceChange(purchasedProduct.remainingDeviceChange())
				.setReseller(purchasedProduct.reseller())
				.setStorno(purchasedProduct.storno())
				.setStornoAvailable(purchasedProduct.stornoAvailable())
				.setStornoDate(purchasedProduct.stornoDate())
				.setTicketUsageIndex(purchasedProduct.ticketUsageIndex())
				.setTicketValidity(purchasedProduct.ticketValidity())
				.setUsabilityEnd(purchasedProduct.usabilityEnd())
				.setUsedToday(purchasedProduct.usedToday())
				.setValidityEnd(purchasedProduct.validityEnd())
				.setValidityStart(purchasedProduct.validityStart())
				.setCartId(purchasedProduct.cartId())
				.setPaymentId(purchasedProduct.paymentId())
				.build();
	}

	/**
	 * Returns a copy of the second product with a purchase token id as that of the first
	 * @param first the first purchased product
	 * @param second the second purchased product
	 * @return a copy of the given second product with a purchase token id as that of the first
	 */
	public static PurchasedProduct copyWithPurchaseToken(PurchasedProduct first, PurchasedProduct second) {
		// Same field list as withCurrentClientId. Only purchaseTokenId comes from the first
		// product.
		return PurchasedProduct.builder()
				.setBaseProduct(second.baseProduct())
				.setClientId(second.clientId())
				.setComfortCost(second.comfortCost())
				.setCorrectedCost(second.correctedCost())
				.setDeviceName(second.deviceName())
				.setLastEntryPointName(second.lastEntryPointName())
				.setPlateNumber(second.plateNumber())
				.setPurchaseDate(second.purchaseDate())
				.setPurchaseId(second.purchaseId())
				.setPurchaseTokenId(first.purchaseTokenId())
				.setRemainingDeviceChange(second.remainingDeviceChange())
				.setReseller(second.reseller())
				.setStorno(second.storno())
				.setStornoAvailable(second.stornoAvailable())
				.setStornoDate(second.stornoDate())
				.setTicketUsageIndex(second.ticketUsageIndex())
				.setTicketValidity(second.ticketValidity())
				.setUsabilityEnd(second.usabilityEnd())
				.setUsedToday(second.usedToday())
				.setValidityEnd(second.validityEnd())
				.setValidityStart(second.validityStart())
				.setCartId(second.cartId())
				.setPaymentId(second.paymentId())
				.build();
	}

	/**
	 * Adds a copy of the first product of the list, with validity set to SUSPENDED, to the front of the list.
	 * @param purchasedProducts the input product list
	 */
	public static void prependSuspendedCopy(List<PurchasedProduct> purchasedProducts) {
		// copy first product to front with "Suspended" set as validity status
		PurchasedProduct first = purchasedProducts.get(0);
		PurchasedProduct suspendedCopy = PurchasedProduct.builder()
				.setBaseProduct(first.baseProduct())
				.setClientId(first.clientId())
				.setComfortCost(first.comfortCost())
				.setCorrectedCost(first.correctedCost())
				.setDeviceName(first.deviceName())
				.setLastEntryPointName(first.lastEntryPointName())
				.setPlateNumber(first.plateNumber())
				.setPurchaseDate(first.purchaseDate())
				.setPurchaseId(first.purchaseId())
				.setPurchaseTokenId(first.purchaseTokenId())
				.setRemainingDeviceChange(first.remainingDeviceChange())
				.setReseller(first.reseller())
				.setStorno(first.storno())
				.setStornoAvailable(first.stornoAvailable())
				.setStornoDate(first.stornoDate())
				.setTicketUsageIndex(first.ticketUsageIndex())
				.setTicketValidity(TicketValidity.Suspended)
				.setUsabilityEnd(first.usabilityEnd())
				.setUsedToday(first.usedToday())
				.setValidityEnd(first.validityEnd())
				.setValidityStart(first.validityStart())
				.setCartId(first.cartId())
				.setPaymentId(first.paymentId())
				.build();
		purchasedProducts.add(0, suspendedCopy);
	}

	/**
	 * Returns true if the storno(return) button is allowed to be enabled for the ticket.
	 * @param ticket purchased ticket
	 * @return true if the ticket can be returned
	 */
	public static boolean isStornoAvailable(PurchasedProduct ticket) {
		return ticket.stornoAvailable() != null && ticket.stornoAvailable();
	}


	public static boolean isFavoriteSubway(Activity activity, PurchasedProduct ticket){
		return isFavoriteSubwayShown(activity, ticket.baseProduct().productId());
	}

	public static boolean isValidityEndVisible(Navigator navigator, PurchasedProduct ticket) {
		return isValidityEndShown(navigator, ticket.baseProduct().productId());
	}

	/**
	 * Performs the navigator action matching the validity of the ticket.
	 * @param ticket the purchased ticket
	 * @param navigator the navigator handling the action
	 */
	public static void handleTicketAction(PurchasedProduct ticket, Navigator navigator) {
		if (ticket.ticketValidity() == null) {
			return;
		}
		switch (ticket.ticketValidity()) {
			case Invalid:
				navigator.openProductDetails(ticket.baseProduct());
				break;
			case Valid:
			case StartOnValidation:
				navigator.openTicket(ticket);
				break;
			default:
				break;
		}
	}

	/**
	 * The element data is Base64-encoded JSON. The first matching PRODUCT/UI_VIEW element with
	 * data decides the result, and a missing key means false. Any failure, including a null id or
	 * type on an element, is logged and yields false.
	 */
	public static boolean isFavoriteSubwayShown(Activity activity, String productId){
		try {
			if(!(activity instanceof MainActivity))
				return false;

			MainActivity mainActivity = (MainActivity)activity;
			ConfigData cd = mainActivity.getConfigData();
			if(cd != null){
				ArrayList<FacadeElement2> allElements = cd.getElements();
				if(allElements == null || allElements.isEmpty())
					return false;
				for(FacadeElement2 i : allElements){
					if(
						i.targetElementId.equalsIgnoreCase(productId) &&
						i.targetElementType.equalsIgnoreCase(PRODUCT_TYPE)  &&
						i.facadeElementType.equalsIgnoreCase(UI_VIEW_TYPE)
					){
						if(i.uiViewData != null) {
							byte[] data = Base64.decode(i.uiViewData, Base64.DEFAULT);
							JSONObject json = new JSONObject(new String(data, Charset.defaultCharset()));
							return json.has(KEY_SHOW_FAVORITE_SUBWAY) ? json.getBoolean(KEY_SHOW_FAVORITE_SUBWAY) : false;
						}
					}
				}
			}
		}catch (Exception e) {
			LOG.error(e);
		}
		return false;
	}

	/**
	 * Unlike isFavoriteSubwayShown, only JSONException is caught here, so a bad Base64 string or
	 * null element fields propagate to the caller.
	 */
	public static boolean isValidityEndShown(Navigator navigator, String productId){
		try {
			ConfigData cd = navigator.getConfigData();
			if(cd != null){
				ArrayList<FacadeElement2> allElements = cd.getElements();
				if(allElements == null || allElements.isEmpty())
					return false;
				for(FacadeElement2 i : allElements){
					if(
						i.targetElementId.equalsIgnoreCase(productId) &&
						i.targetElementType.equalsIgnoreCase(PRODUCT_TYPE)  &&
						i.facadeElementType.equalsIgnoreCase(UI_VIEW_TYPE)
					){
						if(i.uiViewData != null) {
							byte[] data = Base64.decode(i.uiViewData, Base64.DEFAULT);
							JSONObject json  = new JSONObject(new String(data, Charset.defaultCharset()));
							return json.has(KEY_SHOW_VALIDITY_END) ? json.getBoolean(KEY_SHOW_VALIDITY_END) : false;
						}
					}
				}
			}
		}catch (JSONException e) {
			LOG.error(e);
		}
		return false;
	}

	public static final String PARTNER_TYPE = "PARTNER";
	public static final String UI_VIEW_TYPE = "UI_VIEW";
	public static final String LANGUAGE_HU = "hu";
	public static final String KEY_DISTANCE_INFO_HU = "distanceInfoHu";
	public static final String KEY_DISTANCE_INFO_EN = "distanceInfoEn";
	public static final String LOGO_TYPE = "LOGO";
	public static final String PRODUCT_TYPE = "PRODUCT";
	public static final String PICTOGRAM_TYPE = "PICTOGRAM";
	public static final String KEY_SHOW_VALIDITY_END = "showValidityEnd";
	public static final String KEY_SHOW_FAVORITE_SUBWAY = "showFavoriteSubway";
	public static final Logger LOG = Logger.getLogger(TicketUtils.class);



	/**
	 * Fetches localized distance info value from config
	 * @param activity the activity, used as navigator and for the current language
	 * @param productId the partner id to look up
	 * @return the localized distance info, or null if missing
	 */
	public static String getDistanceInfo(Activity activity, String productId) {
		// Throws ClassCastException, caught below, if the activity does not implement Navigator.
		// Only a "hu" locale selects the Hungarian text. A missing key gives null, not the other
		// language.
		try {
			Navigator navigator = (Navigator) activity;
			String distanceInfo = findPartnerViewData(navigator, productId);
			if(distanceInfo != null) {
				byte[] data = Base64.decode(distanceInfo, Base64.DEFAULT);
				JSONObject json  =new JSONObject(new String(data, Charset.defaultCharset()));
				String language = activity.getResources().getConfiguration().locale.getLanguage();
				return language.equalsIgnoreCase(LANGUAGE_HU) ?
						json.getString(KEY_DISTANCE_INFO_HU).trim() :
						json.getString(KEY_DISTANCE_INFO_EN).trim()
						;
			}
		}catch (Exception e) {
			LOG.error(e);
		}
		return null;
	}

	/**
	 * Returns the raw Base64 data of the first PARTNER/UI_VIEW element for the id, which may
	 * itself be null.
	 */
	public static String findPartnerViewData(Navigator navigator, String productId) {
		ConfigData cd = navigator.getConfigData();
		if(cd != null){
			ArrayList<FacadeElement2> allElements = cd.getElements();
			if(allElements == null || allElements.isEmpty())
				return null;

			for(FacadeElement2 i : allElements){
				if(
					i.targetElementId.equalsIgnoreCase(productId) &&
					i.targetElementType.equalsIgnoreCase(PARTNER_TYPE) &&
					i.facadeElementType.equalsIgnoreCase(UI_VIEW_TYPE)
				){
					return i.uiViewData;
				}
			}
		}
		return null;
	}


	/**
	 * Elements without a url are skipped, so a later matching element with a url can still win.
	 */
	public static String findLogoUrl(String partnerId, ConfigData cd) {
		ArrayList<FacadeElement2> allElements = cd.getElements();
		if(allElements == null || allElements.isEmpty())
			return null;
		for(FacadeElement2 i : allElements){
			if(
					i.targetElementId.equalsIgnoreCase(partnerId) &&
					i.url != null &&
					i.targetElementType.equalsIgnoreCase(PARTNER_TYPE) &&
					i.facadeElementType.equalsIgnoreCase(LOGO_TYPE)
			){
				return i.url;
			}
		}
		return null;
	}

	public static String findPictogramUrl(String productId, ConfigData cd) {
		ArrayList<FacadeElement2> allElements = cd.getElements();
		if(allElements == null || allElements.isEmpty())
			return null;
		for(FacadeElement2 i : allElements){
			if(
				i.targetElementId.equalsIgnoreCase(productId) &&
				i.url != null &&
				i.targetElementType.equalsIgnoreCase(PRODUCT_TYPE) &&
				i.facadeElementType.equalsIgnoreCase(PICTOGRAM_TYPE)
			){
				return i.url;
			}
		}
		return null;
	}


	/**
	 * Returns the color resource id to be used for the status strip
	 * @param ticket ticket purchased ticket
	 * @return the resource id of the color to be used for the status strip
	 */
	public static @ColorRes int getStatusColor(PurchasedProduct ticket) {
		if (ticket.ticketValidity() == null) {
			// default
			return R.color.ticketStatusValid;
		}
		switch (ticket.ticketValidity()) {
			case Valid:
				return R.color.ticketStatusValid;
			case Invalid:
			case FutureValid:
			case StartOnValidation:
			case Suspended:
				return R.color.ticketStatusNotValid;
		}
		return R.color.ticketStatusValid;
	}

	/**
	 * Loads the partner logo and returns the resulting bitmap
	 * @param imageUri the partner id whose logo is loaded
	 * @return the resulting bitmap
	 */
	public static Bitmap loadLogoBitmap(Navigator navigator, String imageUri) throws IOException {
		return Picasso.get()
				.load(getLogoUri(navigator, imageUri))
				.get();
	}

	/**
	 * Returns null when no config or logo is found. Picasso's load accepts a null uri and shows no
	 * image.
	 */
	public static Uri getLogoUri(Navigator navigator, String partnerId) {
		ConfigData cd = navigator.getConfigData();
		if(cd != null){
			String url = findLogoUrl(partnerId, cd);
			if(url != null){
				return Uri.parse(url);
			}
		}
		return null;
	}

	/**
	 * Returns the resource id for the text of the primary action button.
	 * @param ticket the purchased ticket
	 * @return the resource id for the text of the primary action button
	 */
	public static @StringRes
	int getPrimaryActionText(PurchasedProduct ticket) {
		if (ticket.ticketValidity() == null) {
			// default to "re-purchase"
			return R.string.tickets_action_rebuy;
		}
		// The owner check comes first, so a ticket owned by another device always offers
		// reassignment before return or rebuy.
		switch (ticket.ticketValidity()) {
			case Valid:
			case Suspended:
				return !isOwnedByThisDevice(ticket) ? R.string.assign_to_this_device : R.string.tickets_action_rebuy;
			case FutureValid:
			case StartOnValidation:
				if (!isOwnedByThisDevice(ticket)) {
					return R.string.assign_to_this_device;
				}
				if (isStornoAvailable(ticket)) {
					return R.string.tickets_action_return;
				}
				// A pending ticket on its own device with no storno shows an empty button label.
				return R.string.empty_string;
		}
		// default
		return R.string.tickets_action_rebuy;
	}

	/**
	 * Returns the action color resource id;
	 * @param ticket the purchased ticket
	 * @return the resource id of the action color
	 */
	public static @ColorRes
	int getPrimaryColor(PurchasedProduct ticket) {
		// Always use dark color
		return R.color.primary_dark;
	}

	/**
	 * Returns the click listener of the primary action button
	 * @param ticket the purchased ticket
	 * @param navigator the navigator handling the action
	 * @return the click listener of the primary action button
	 */
	public static View.OnClickListener createActionClickListener(PurchasedProduct ticket, Navigator navigator) {
		// Returns null for null validity, for Invalid-free pending states without storno, and for
		// any unlisted state, leaving the button without a listener.
		if (ticket.ticketValidity() == null) {
			return null;
		}
		switch (ticket.ticketValidity()) {
			case Invalid:
			case Valid:
			case Suspended:
				return v -> showProductDetails(navigator, ticket, v);
			case FutureValid:
			// With storno available this opens the ticket return flow.
			case StartOnValidation:
				if(isStornoAvailable(ticket)) {
					return v -> TicketUtils.openTicketReturn(navigator, ticket, v);
				}
		}
		return null;
	}

	/**
	 * Blocks the calling thread until the worker thread has fetched the bitmap, because Picasso's
	 * get() must not run on the main thread. An interrupted wait falls through with whatever
	 * bitmap[0] holds, possibly null. A failed load still yields an empty BitmapDrawable rather
	 * than null.
	 */
	public static Drawable loadDrawableSync(final Context context, final String url) {
		final Bitmap[] bitmap = new Bitmap[1];
		CountDownLatch latch = new CountDownLatch(1);
		Thread t1 = new Thread(() -> loadBitmapInto(bitmap, url, latch));
		t1.start();
		try {
			latch.await();
		} catch (InterruptedException ignored) {
		}
		// A null bitmap gives a drawable with intrinsic size -1, so setBounds then receives
		// negative bounds.
		BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap[0]);
		bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
		return bitmapDrawable;
	}

	/**
	 * Returns the text of the invalid status on ticket details screen for the passed ticket
	 * @param ticket the purchased ticket
	 * @return the text of the ticket statust for invalid tickets
	 */
	public static @StringRes int getInvalidStatusText(PurchasedProduct ticket) {
		if (ticket.storno() != null && ticket.storno() == true) {
			return R.string.tickets_status_invalid_stornoed;
		}
		if (ticket.baseProduct().validityInfo() != null &&
				ticket.baseProduct().validityInfo().validityStartType() != null) {
			switch (ticket.baseProduct().validityInfo().validityStartType()) {
				case ByUser:
				case Sysdate:
					return R.string.tickets_status_invalid_expired;
				case ByValidation:
					return R.string.tickets_status_invalid_used;
			}
		}
		// default to "invalid"
		return R.string.tickets_status_invalid;
	}

	/**
	 * Returns the resource id for the text of the action button associated with the ticket.
	 * @param ticket the purchased ticket
	 * @return the resource id for the standard action button
	 */
	public static @StringRes int getDefaultActionText(PurchasedProduct ticket) {
		if (ticket.ticketValidity() == null) {
			// default to "re-purchase"
			return R.string.tickets_action_rebuy;
		}
		switch (ticket.ticketValidity()) {
			case Valid:
				return getScanActionText(ticket);
			case StartOnValidation:
				return R.string.tickets_action_validate_on_vehicle;
			case FutureValid:
			case Suspended:
				return R.string.empty_string;
		}
		// default to "re-purchase"
		return R.string.tickets_action_rebuy;
	}

	/**
	 * Returns the uri of the pictogram configured for the product
	 * @param navigator the navigator providing the config data
	 * @param productId the product id
	 * @return the pictogram uri, or null if none is configured
	 */
	public static Uri getPictogramUri(Navigator navigator, String productId) {
			ConfigData cd = navigator.getConfigData();
			if(cd != null){
				String url = findPictogramUrl(productId, cd);
				if(url != null){
					return Uri.parse(url);
				}
			}
			return null;
	}

	/**
	 * Returns a textual description of the ticket's status
	 * @param ticket the purchased ticket
	 * @param longText if this flag is set to true, a longer formal text is returned
	 * @return a textual description of the ticket's status
	 */
	public static @StringRes
	int getStatusText(PurchasedProduct ticket, boolean longText) {
		if (ticket.ticketValidity() == null) {
			return R.string.tickets_status_unknown;
		}
		switch (ticket.ticketValidity()) {
			case Valid:
				return isOwnedByThisDevice(ticket) ? R.string.tickets_status_valid : R.string.not_usable_on_this_device;
			case StartOnValidation:
				return isOwnedByThisDevice(ticket) ?
						(longText ? R.string.tickets_status_not_yet_valid_details : R.string.tickets_status_not_yet_valid) :
						R.string.not_usable_on_this_device;
			case FutureValid:
				return isOwnedByThisDevice(ticket) ? R.string.tickets_status_future_valid : R.string.not_usable_on_this_device;
			case Invalid:
				return getInvalidStatusText(ticket);
			case Suspended:
				return R.string.tickets_status_suspended;
		}
		return R.string.tickets_status_unknown;
	}

}
