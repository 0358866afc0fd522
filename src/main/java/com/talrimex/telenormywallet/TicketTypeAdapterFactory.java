/*
 * Gson adapter factory that maps a requested type to a model class's own static adapter. create
 * takes the raw class of the token and tests it against a fixed list of model classes, nested
 * classes included, in source order. The first listed class the raw type is assignable to supplies
 * the adapter through its static typeAdapter(gson), or createTypeAdapter(gson) for the two
 * OwnerAdapters entries. When nothing matches, the method returns null. No state is kept between
 * calls, so each call depends only on the token and the Gson instance passed in.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.City;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FacadeElement;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Period;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Product;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.ProductOwner;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.ProductPeriods;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.ProductSecret;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.RelatedTag;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.RequiredIdentifier;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Secrets;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransportDistanceDetails;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.ValidityInfo;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketProducts;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class TicketTypeAdapterFactory extends GsonAdapterFactory {
    /**
     * Only the raw class is tested, so type arguments in the token never change which adapter is
     * picked. Each call asks the model class for a new adapter built from the given Gson.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // isAssignableFrom is true for the listed class itself and for every subclass or
        // implementor, so a subtype of ModelAdapters also gets the ModelAdapters adapter. Because
        // the first match returns, a class listed below that is also a subtype of an earlier entry
        // never reaches its own check; an entry for a subclass belongs above its superclass.
        if (ModelAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ModelAdapters.typeAdapter(gson);
        }
        // Nested classes get their own entries. A match on the outer class covers its type
        // hierarchy, not the classes declared inside it.
        if (ModelAdapters.ServiceItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ModelAdapters.ServiceItem.typeAdapter(gson);
        }
        // ProductAdapters and its nested Body are tested separately, as are
        // PurchasedProductAdapters.Body and Product2.Body further down; each Body is a distinct
        // class with its own adapter.
        if (ProductAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductAdapters.typeAdapter(gson);
        }
        if (ProductAdapters.Body.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductAdapters.Body.typeAdapter(gson);
        }
        // AvailableProduct is tested before BaseProduct. If it is a subtype of BaseProduct, this
        // order is what lets it reach its own adapter; swapping the two checks would hand it the
        // BaseProduct adapter.
        if (AvailableProduct.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)AvailableProduct.typeAdapter(gson);
        }
        if (BaseProduct.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)BaseProduct.typeAdapter(gson);
        }
        // CityAdapters is a separate class from both City model classes tested below, so each of
        // the three needs its own check.
        if (CityAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)CityAdapters.typeAdapter(gson);
        }
        if (CallFromMobileResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)CallFromMobileResponse.typeAdapter(gson);
        }
        // Two City classes exist, one in the melrebex model package and one in the telenor model
        // package. Both need their own check because the simple name only refers to the imported
        // one.
        if (City.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)City.typeAdapter(gson);
        }
        // The fully qualified name is needed here because the simple name City is bound to the
        // melrebex import.
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.City.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.City.typeAdapter(gson);
        }
        if (ProductOwnerAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductOwnerAdapters.typeAdapter(gson);
        }
        if (ProductOwnerAdapters.QueryContext.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductOwnerAdapters.QueryContext.typeAdapter(gson);
        }
        // ProductPeriodsAdapters and its nested CityList come before both ProductPeriods model
        // classes.
        if (ProductPeriodsAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductPeriodsAdapters.typeAdapter(gson);
        }
        if (ProductPeriodsAdapters.CityList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductPeriodsAdapters.CityList.typeAdapter(gson);
        }
        if (FacadeAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)FacadeAdapters.typeAdapter(gson);
        }
        if (FacadeElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)FacadeElement.typeAdapter(gson);
        }
        if (ProductSecretAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductSecretAdapters.typeAdapter(gson);
        }
        if (ProductSecretAdapters.TripLeg.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductSecretAdapters.TripLeg.typeAdapter(gson);
        }
        if (PurchasedProductAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)PurchasedProductAdapters.typeAdapter(gson);
        }
        if (PurchasedProductAdapters.Body.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)PurchasedProductAdapters.Body.typeAdapter(gson);
        }
        if (RelatedTagAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RelatedTagAdapters.typeAdapter(gson);
        }
        if (RelatedTagAdapters.TransactionDetail.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RelatedTagAdapters.TransactionDetail.typeAdapter(gson);
        }
        if (RequiredIdentifierAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RequiredIdentifierAdapters.typeAdapter(gson);
        }
        if (RequiredIdentifierAdapters.Details.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RequiredIdentifierAdapters.Details.typeAdapter(gson);
        }
        // Ticket and its nested TicketInfo are same-package classes and need no qualification.
        if (Ticket.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Ticket.typeAdapter(gson);
        }
        if (Ticket.TicketInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Ticket.TicketInfo.typeAdapter(gson);
        }
        // ResponseBase and its nested PurchaseList are separate entries. Any raw type extending
        // ResponseBase stops here unless it matched an entry above.
        if (ResponseBase.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ResponseBase.typeAdapter(gson);
        }
        if (ResponseBase.PurchaseList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ResponseBase.PurchaseList.typeAdapter(gson);
        }
        if (ProductsAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductsAdapters.typeAdapter(gson);
        }
        if (MobileResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)MobileResponse.typeAdapter(gson);
        }
        // The same pairing applies to Period, ProductOwner, ProductPeriods, PurchasedProduct,
        // RelatedTag, RequiredIdentifier, TransportDistanceDetails and ValidityInfo: each has an
        // imported melrebex class and a fully qualified telenor class.
        if (Period.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Period.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.Period.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.Period.typeAdapter(gson);
        }
        // Product has no fully qualified partner in this list, so only the imported class and its
        // subtypes match here. Product2 further down is a separate same-package class.
        if (Product.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Product.typeAdapter(gson);
        }
        if (ProductOwner.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductOwner.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.ProductOwner.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.ProductOwner.typeAdapter(gson);
        }
        if (ProductPeriods.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductPeriods.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.ProductPeriods.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.ProductPeriods.typeAdapter(gson);
        }
        // The simple name ProductSecret refers to the imported model class. The same-package
        // ProductSecret below must be written fully qualified, because a single-type import
        // shadows a same-package class of the same simple name.
        if (ProductSecret.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductSecret.typeAdapter(gson);
        }
        if (com.talrimex.telenormywallet.ProductSecret.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.talrimex.telenormywallet.ProductSecret.typeAdapter(gson);
        }
        // ProductSecrets, with a trailing s, is an imported class distinct from both ProductSecret
        // entries above and from ProductSecretAdapters.
        if (ProductSecrets.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ProductSecrets.typeAdapter(gson);
        }
        if (PurchasedProduct.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)PurchasedProduct.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct.typeAdapter(gson);
        }
        if (RelatedTag.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RelatedTag.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag.typeAdapter(gson);
        }
        // RequestToken and its nested RequestContext and RequestBody are three separate entries,
        // each supplying its own adapter.
        if (RequestToken.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RequestToken.typeAdapter(gson);
        }
        if (RequestToken.RequestContext.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RequestToken.RequestContext.typeAdapter(gson);
        }
        if (RequestToken.RequestBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RequestToken.RequestBody.typeAdapter(gson);
        }
        // Both OwnerAdapters entries call createTypeAdapter rather than typeAdapter, so a rename
        // on either side must update these two calls.
        if (OwnerAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)OwnerAdapters.createTypeAdapter(gson);
        }
        if (OwnerAdapters.Metadata.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)OwnerAdapters.Metadata.createTypeAdapter(gson);
        }
        if (RequiredIdentifier.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)RequiredIdentifier.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier.typeAdapter(gson);
        }
        // Secrets comes from the imported model package, while TicketProducts comes from the other
        // imported package.
        if (Secrets.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Secrets.typeAdapter(gson);
        }
        if (TicketProducts.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)TicketProducts.typeAdapter(gson);
        }
        if (TransportDistanceDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)TransportDistanceDetails.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.TransportDistanceDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.TransportDistanceDetails.typeAdapter(gson);
        }
        // Product2 and its nested Context and Body each need their own check.
        if (Product2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Product2.typeAdapter(gson);
        }
        if (Product2.Context.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Product2.Context.typeAdapter(gson);
        }
        if (Product2.Body.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)Product2.Body.typeAdapter(gson);
        }
        // ValidityInfoAdapters and its nested ProductContext are tested before both ValidityInfo
        // model classes.
        if (ValidityInfoAdapters.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ValidityInfoAdapters.typeAdapter(gson);
        }
        if (ValidityInfoAdapters.ProductContext.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ValidityInfoAdapters.ProductContext.typeAdapter(gson);
        }
        if (ValidityInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)ValidityInfo.typeAdapter(gson);
        }
        if (com.melrebex.sdk.plugin.telenor.ticketing.model.ValidityInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>)com.melrebex.sdk.plugin.telenor.ticketing.model.ValidityInfo.typeAdapter(gson);
        }
        // In Gson's TypeAdapterFactory convention, a null result means this factory does not
        // handle the type, so Gson moves on to other factories.
        return null;
    }
}
