/*
 * Exposes product-catalogue operations: product detail, products in a category, purchase options
 * for an amount, and starting a purchase. Each method looks up the ProductEngine module through
 * ServiceLocator and builds a request tagged with a fresh random UUID. It converts any exception
 * with the inherited toSdkException. Purchasing first asks MPinManager for the user's MPin, so
 * that call blocks its thread until the PIN step ends. The purchase rules returned by the engine
 * pass through the BankCardManager before being returned.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductDetailQuery;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductsInCategoryQuery;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;
import com.melrebex.sdk.core.engine.thin.product.model.Product;
import com.talrimex.telenormywallet.BaseSdkService;
import com.talrimex.telenormywallet.InputUtils;
import com.talrimex.telenormywallet.MpiRuleBase;
import com.talrimex.telenormywallet.ProductEngine;
import com.talrimex.telenormywallet.ProviderProduct;
import com.talrimex.telenormywallet.PurchaseStartCommand;
import com.talrimex.telenormywallet.PurchaseStartResult;
import com.talrimex.telenormywallet.PurchaseResult;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.MsSrvDigest;
import com.talrimex.telenormywallet.ServiceLocator;

import java.util.List;
import java.util.UUID;

public class ProductService extends BaseSdkService {

	/**
	 * Used only to turn the engine's purchase rules into the returned list.
	 */
	public BankCardManager converter;

	public MPinManager mpinManager;

	public ProductService(Context context, MPinManager mpinManager, BankCardManager converter) {
		super(context);
		this.mpinManager = mpinManager;
		this.converter = converter;
	}

	public Product fetchProductDetail(Product product) throws AppSdkException {

		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		try {
			// The product's provider id, internal id and properties identify it to the engine.
			return service.getProductDetail(new ProductDetailQuery(
				UUID.randomUUID(), 
				product.getProviderId(), 
				product.getInternalId(),
				product.getProperties()));
		} catch (Exception e) {
			throw toSdkException(e);
		}
		
	}

	public PurchaseResult purchaseProduct(Product product, FixedAmount amount, String referenceId,
						MsSrvDigest purchaseOptions, int quantity) throws AppSdkException {
		
		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		PurchaseStartResult reply;

		try {
			// The FixedAmount is copied into an Amount2 so that InputUtils can format it into the
			// MPin prompt text.
			Amount2 am = new Amount2.Builder()
				.setValue(amount.getValue())
				.setCurrency(amount.getCurrency())
				.build();
			MPin m = mpinManager.verifyMPin(context
				.getString(R.string.app_sdk_summary_mpin_input_start_product_purchase, InputUtils.formatAmount(am)),
				new Bundle());
			// A null pin hash means the user cancelled. No purchase request is sent, and a
			// cancelled result is returned.
			if (m.getPinHash() != null) {
				reply = service.startPurchase(new PurchaseStartCommand(
					UUID.randomUUID(), 
					product.getProviderId(), 
					product.getInternalId(),
					product.getProperties(),
					amount,
					quantity,
					referenceId,
					purchaseOptions,
					m));
				// The transaction and purchase ids come straight from the engine's reply.
				return new PurchaseResult()
						.setCancelled(false)
						.setTransactionId(reply.transactionId)
						.setPurchaseId(reply.purchaseId);
			} else {
				return new PurchaseResult().setCancelled(true);
			}
		} catch (Exception e) {
			throw toSdkException(e);
		}
	}

	public List<RequestBuilder> listPurchaseOptions(Product product, FixedAmount value) throws AppSdkException {

		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		List<MpiRuleBase> reply;
		try {
			reply = service.getPurchaseRules(new ProviderProduct(
				UUID.randomUUID(), 
				product.getProviderId(), 
				product.getInternalId(),
				product.getProperties(),
				value));
			// The engine's rules are handed to the BankCardManager, and its result is returned as
			// the list of options.
			return converter.filterCardsByIds(reply);
		} catch (Exception e) {
			throw toSdkException(e);
		}
	}

	public List<Product> listProductsInCategory(String categoryId, List<String> providerIds) throws AppSdkException {
		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		List<Product> reply;
		try {
			reply = service.getProductsInCategory(new ProductsInCategoryQuery(
				UUID.randomUUID(), 
				categoryId,
				providerIds
			));
		} catch (Exception e) {
			throw toSdkException(e);
		}
		// The engine's list is returned as it is, with no filtering here.
		return reply;
	}

}
