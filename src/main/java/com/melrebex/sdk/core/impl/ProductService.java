package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductDetailQuery;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductsInCategoryQuery;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;
import com.melrebex.sdk.core.engine.thin.product.model.Product;
import com.talrimex.telenormywallet.AmountFormatter;
import com.talrimex.telenormywallet.BaseService;
import com.talrimex.telenormywallet.MpiRuleBase;
import com.talrimex.telenormywallet.PaymentOption;
import com.talrimex.telenormywallet.ProductEngine;
import com.talrimex.telenormywallet.PurchaseOptionsQuery;
import com.talrimex.telenormywallet.PurchaseProductCommand;
import com.talrimex.telenormywallet.PurchaseReply;
import com.talrimex.telenormywallet.PurchaseResult;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import java.util.List;
import java.util.UUID;

/**
 * Product operations delegated to the ProductEngine module. Every call wraps any failure through
 * wrapException, so callers only see AppSdkException.
 */
public class ProductService extends BaseService {

	public BankCardManager converter;

	public MPinManager mpinManager;

	public ProductService(Context context, MPinManager mpinManager, BankCardManager converter) {
		super(context);
		this.mpinManager = mpinManager;
		this.converter = converter;
	}

	/**
	 * Each query carries a fresh random UUID, so repeated calls for the same product are distinct
	 * requests.
	 */
	public Product fetchProductDetail(Product product) throws AppSdkException {

		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		try {
			return service.getProductDetail(new ProductDetailQuery(
				UUID.randomUUID(), 
				product.getProviderId(), 
				product.getInternalId(),
				product.getProperties()));
		} catch (Exception e) {
			throw wrapException(e);
		}
		
	}

	/**
	 * Asks the user for the mPIN before purchasing. A null pin hash means the prompt was
	 * dismissed, and the result is returned as cancelled without contacting the engine.
	 */
	public PurchaseResult purchaseProduct(Product product, FixedAmount amount, String referenceId,
						PaymentOption purchaseOptions, int quantity) throws AppSdkException {
		
		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		PurchaseReply reply;

		try {
			// Builds the display amount shown in the mPIN prompt text. The purchase command itself
			// still receives the original FixedAmount.
			Amount am = new Amount.Builder()
				.setValue(amount.getValue())
				.setCurrency(amount.getCurrency())
				.build();
			MPin m = mpinManager.verifyMPin(context
				.getString(R.string.app_sdk_summary_mpin_input_start_product_purchase, AmountFormatter.format(am)),
				new Bundle());
			// verifyMPin never returns null (it substitutes NoMPin), so only the hash needs
			// checking here.
			if (m.getPinHash() != null) {
				reply = service.purchaseProduct(new PurchaseProductCommand(
					UUID.randomUUID(), 
					product.getProviderId(), 
					product.getInternalId(),
					product.getProperties(),
					amount,
					quantity,
					referenceId,
					purchaseOptions,
					m));
				return new PurchaseResult()
						.setCancelled(false)
						.setTransactionId(reply.transactionId)
						.setPurchaseId(reply.purchaseId);
			} else {
				return new PurchaseResult().setCancelled(true);
			}
		} catch (Exception e) {
			throw wrapException(e);
		}
	}

	/**
	 * The engine's purchase options are passed through converter.filterCardsByIds before being
	 * returned.
	 */
	public List<RequestBuilder> listPurchaseOptions(Product product, FixedAmount value) throws AppSdkException {

		ProductEngine service = (ProductEngine) ServiceLocator.getModule(ProductEngine.MODULE_NAME);
		List<MpiRuleBase> reply;
		try {
			reply = service.getPurchaseOptions(new PurchaseOptionsQuery(
				UUID.randomUUID(), 
				product.getProviderId(), 
				product.getInternalId(),
				product.getProperties(),
				value));
			return converter.filterCardsByIds(reply);
		} catch (Exception e) {
			throw wrapException(e);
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
			throw wrapException(e);
		}
		return reply;
	}

}
