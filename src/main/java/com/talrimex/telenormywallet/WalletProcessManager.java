/*
 * Facade over the wallet's process, payment, product, peer-to-peer, invoice, card and
 * stored-ticket helpers, all built in the constructor from the given context and managers. Nearly
 * every public method passes its arguments to one helper and returns that helper's result
 * unchanged, letting AppSdkException propagate. The P2P process listing chains two calls instead.
 * ProcessQueries, obtained from getProcessQueries, adds status checks on processes and request
 * lookups through the process repository.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.engine.thin.p2p.model.BaseP2pTransaction;
import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneyReceiver;
import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneySender;
import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneyWithMpiSender;
import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneyReceiver;
import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneySender;
import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneyWithMpiReceiver;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;
import com.melrebex.sdk.core.engine.thin.product.model.Product;

import com.melrebex.sdk.core.impl.Amount2;
import com.melrebex.sdk.core.impl.BankCardManager;
import com.melrebex.sdk.core.impl.P2pTransactionAdapter;
import com.melrebex.sdk.core.impl.ProductService;
import com.melrebex.sdk.core.impl.RequestBuilder;
import com.melrebex.sdk.core.impl.TransactionManager2;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletProcessManager {
	/**
	 * Prefixing with the full class name makes the key
	 * com.talrimex.telenormywallet.WalletProcessManager.PROCESS_CHANGE_EVENT.
	 */
	public static final String PROCESS_CHANGE_EVENT =
			WalletProcessManager.class.getName() + ".PROCESS_CHANGE_EVENT";
	/**
	 * Built the same way, ending in .PROCESS_CHANGE_EVENT_EXTRA_TRANSACTIONS.
	 */
	public static final String PROCESS_CHANGE_EVENT_EXTRA_TRANSACTIONS =
			WalletProcessManager.class.getName() + ".PROCESS_CHANGE_EVENT_EXTRA_TRANSACTIONS";
	/**
	 * Source for listing and fetching processes and for the request lookups in ProcessQueries; it
	 * is built with the bank card manager.
	 */
	public final ProcessServiceWrapper processRepository;
	public final PaymentManager paymentManager;
	public final ProductService productManager;
	public final P2pTransactionAdapter p2pManager;
	public final CheckoutService invoiceManager;
	public final CardManager cardManager;
	public final TransactionCreator tokenManager;
	public final MerchantService merchantService;
	/**
	 * Keeps Entity tickets keyed by UUID, serving storeProcess, getStoredProcesses, getProcessIds,
	 * deleteProcess and getStoredProcess.
	 */
	public final GesTicketService storedProcesses;

	/**
	 * Several helpers get their dependency from transactionManager.getMpinManager(), called once for each
	 * helper.
	 */
	public WalletProcessManager(Context context, TransactionManager2 transactionManager, BankCardManager bankCardManager) {
		// All nine final fields must be assigned here. Each helper gets the context plus, for
		// some, the bank card manager, an MPIN manager, or both.
		processRepository = new ProcessServiceWrapper(context, bankCardManager);
		cardManager = new CardManager(context);
		tokenManager = new TransactionCreator(context);
		merchantService = new MerchantService(context);
		productManager = new ProductService(context, transactionManager.getMpinManager(), bankCardManager);
		p2pManager = new P2pTransactionAdapter(context, transactionManager.getMpinManager());
		paymentManager = new PaymentManager(context, transactionManager.getMpinManager(), bankCardManager);
		storedProcesses = new GesTicketService(context);
		invoiceManager = new CheckoutService(context, transactionManager.getMpinManager());
	}

	public List<ThinClientProcess> getProcesses(ProcessFilter filter) throws AppSdkException {
		return processRepository.getProcesses(filter);
	}

	/**
	 * Uses the same ALL_PROCESSES filter as getAllProcesses, but calls the repository's
	 * getProcesses rather than getProcessesFor.
	 */
	public List<ThinClientProcess> getActiveProcesses() throws AppSdkException {
		return processRepository.getProcesses(new ProcessFilter(ThinClientProcessType.ALL_PROCESSES));
	}

	public List<ThinClientProcess> getAllProcesses() throws AppSdkException {
		return processRepository.getProcessesFor(new ProcessFilter(ThinClientProcessType.ALL_PROCESSES));
	}

	/**
	 * Same repository call as getAllProcesses, with a filter chosen by the caller; getP2pProcesses
	 * builds on it.
	 */
	public List<ThinClientProcess> getFilteredProcesses(@NonNull ProcessFilter filter) throws AppSdkException {
		return processRepository.getProcessesFor(filter);
	}

	/**
	 * Passes the search term and the type list unchanged to the product helper's category listing.
	 */
	public List<Product> searchProducts(String searchTerm, List<String> productTypes) throws AppSdkException {
		return productManager.listProductsInCategory(searchTerm, productTypes);
	}

	/**
	 * Takes the same arguments as startPayment but uses the payment helper's merchant-specific
	 * start method.
	 */
	public ListQueryOptions startMerchantPayment(Amount amount, MerchantData merchantId, String currency, int i, String text, MsSrvDigest cvm, List<StringKeyValue> queryIdList) throws AppSdkException {
		return paymentManager.startMerchantPayment(amount, merchantId, currency, i, text, cvm, queryIdList);
	}

	public ListQueryOptions startPayment(Amount amount, MerchantData merchantId, String currency, int i, String text, MsSrvDigest cvm, List<StringKeyValue> queryIdList) throws AppSdkException {
		return paymentManager.startPayment(amount, merchantId, currency, i, text, cvm, queryIdList);
	}

	/**
	 * Returns nothing itself; results reach the caller only through processCallback.
	 */
	public void processCallback(Context context, ProcessCallback processCallback) {
		paymentManager.processCallback(context, processCallback);
	}

	public ListQueryOptions processMerchantPayment(IntegratedMerchantProcess integratedProcess) throws AppSdkException {
		return paymentManager.processMerchantPayment(integratedProcess);
	}

	/**
	 * Passes the text, stored CVM digest and int argument on in the same order they are received.
	 */
	public ListQueryOptions continueMerchantPayment(IntegratedMerchantProcess integratedProcess, String text, MsSrvDigest cvm, int i) throws AppSdkException {
		return paymentManager.continueMerchantPayment(integratedProcess, text, cvm, i);
	}

	@NonNull
	public List<ThinClientProcess> getP2pProcesses() throws AppSdkException {
		// Narrows to P2P process types first, then lets the P2P helper pick the pending processes
		// from that list.
		ProcessFilter filter = new ProcessFilter(ThinClientProcessType.ALL_P2P_TYPES);
		List<ThinClientProcess> processes = getFilteredProcesses(filter);
		return p2pManager.getPendingProcesses(processes);
	}

	public void resumeProcess(Context context, ThinClientProcess process,
			ResultCallback<Void> resultCallback) throws AppSdkException {
		// The outcome reaches the caller through resultCallback, not through a return value.
		paymentManager.resumeProcess(context, process, resultCallback);
	}

	public NormalizedText createInvoice(int amount, MsSrvOption serviceCategory) throws AppSdkException {
		// Creates the invoice through the checkout helper's createCheckout.
		return invoiceManager.createCheckout(amount, serviceCategory);
	}

	/**
	 * Returns the possible transactions for purchasing the product.
	 */
	public List<RequestBuilder> getProductTransactions(Product product, FixedAmount amount) throws AppSdkException {
		return productManager.listPurchaseOptions(product, amount);
	}

	/**
	 * Returns the possible transactions for paying the recipient.
	 */
	public List<RequestBuilder> getMerchantTransactions(Amount amount, MerchantData recipient) throws AppSdkException {
		return paymentManager.getMerchantTransactions(amount, recipient);
	}

	/**
	 * Gets details for a product
	 * @param product   Basic product details to request for.
	 */
	public Product getProductDetails(Product product) throws AppSdkException {
		return productManager.fetchProductDetail(product);
	}

	/**
	 * Purchases a product
	 * @param product   Product to purchase
	 * @param amount    Amount to purchase
	 */
	public PurchaseResult purchaseProduct(Product product, FixedAmount amount, String receiver,
			MsSrvDigest storedCvm, int deviceCvm) throws AppSdkException {
		return productManager.purchaseProduct(product, amount, receiver, storedCvm, deviceCvm);
	}


	/**
	 * Gets details of a process.
	 * @param processId Process identifier
	 */
	public ThinClientProcess getProcess(CmnId processId) throws AppSdkException {
		// Uses the repository's getProcessFor, while getProcessById below calls its getProcess
		// instead.
		return processRepository.getProcessFor(processId);
	}

	public ThinClientProcess getProcessById(CmnId id) throws AppSdkException {
		return processRepository.getProcess(id);
	}

	public List<MsSrvOption> getInvoices() throws AppSdkException {
		List<MsSrvOption> invoices = invoiceManager.listTickets();
		return invoices;
	}

	/**
	 * Persists through the stored-ticket service; the ticket is read back with getStoredProcess or
	 * with the type-based lookups.
	 */
	public void storeProcess(Entity process) throws AppSdkException {
		storedProcesses.storeTicket(process);
	}

	@Nullable
	public CmnId lookupMerchant(String appId) throws AppSdkException {
		return merchantService.find(appId);
	}

	public List<Entity> getStoredProcesses(String type) throws AppSdkException {
		return storedProcesses.findTickets(type);
	}

	/**
	 * Returns only the UUIDs of stored tickets of the given type, for use with getStoredProcess or
	 * deleteProcess.
	 */
	public List<UUID> getProcessIds(String type) throws AppSdkException {
		return storedProcesses.findTicketIds(type);
	}

	public void deleteProcess(UUID id) throws AppSdkException {
		storedProcesses.removeTicket(id);
	}

	/**
	 * Reads through the invoice helper, not the stored-ticket service that getStoredProcess uses.
	 */
	public Ticket getProcessDetails(UUID id) throws AppSdkException {
		return invoiceManager.getTicket(id);
	}

	public Entity getStoredProcess(UUID id) throws AppSdkException {
		return storedProcesses.getTicket(id);
	}

	/**
	 * Builds a transaction through the transaction creator from the given Amount2 and int, and
	 * returns its CmnId.
	 */
	public CmnId provisionCard(Amount2 cardId, int pin) throws AppSdkException {
		return tokenManager.createTransaction(cardId, pin);
	}

	/**
	 * Returns the card details.
	 */
	@Deprecated
	public StringMap getCards() throws AppSdkException {
		return cardManager.listCards();
	}

	/**
	 * Clears the card details.
	 */
	@Deprecated
	public void clearCards() throws AppSdkException {
		cardManager.clear();
	}

	/**
	 * Adds card data.
	 * @param cardData A map of properties to add.
	 */
	@Deprecated
	public void addCardData(Map<String, String> cardData) throws AppSdkException {
		cardManager.addData(cardData);
	}

	/**
	 * Adds card image data.
	 * @param cardId Card to link the image to.
	 * @param inputStream Input stream to read the image.
	 */
	@Deprecated
	public void addCardImage(String cardId, InputStream inputStream) throws AppSdkException {
		cardManager.addImage(cardId, inputStream);
	}

	@NonNull
	public CmnIdHolder startCardRequest(@NonNull TransferRequest order) throws AppSdkException {
		// Forwards the TransferRequest to the P2P helper's startMoneyReceiving.
		return p2pManager.startMoneyReceiving(order);
	}

	@NonNull
	public CmnIdHolder startCardDigitization(@NonNull TransferOrder order) throws AppSdkException {
		return p2pManager.startMoneySending(order);
	}

	/**
	 * Sends money
	 */
	public P2pActionResult sendP2pTransaction(@NonNull BaseP2pTransaction sendTransaction, @NonNull RequestBuilder builder) throws AppSdkException {
		// Approval goes through the P2P helper's approveSendTransaction with the given builder.
		return p2pManager.approveSendTransaction(sendTransaction, builder);
	}

	/**
	 * Receives money
	 */
	public P2pActionResult createP2pTransfer(@NonNull BaseP2pTransaction receiveTransaction, @NonNull RequestBuilder builder) throws AppSdkException {
		return p2pManager.approveReceiveTransaction(receiveTransaction, builder);
	}

	/**
	 * Rejects a money transfer
	 */
	public P2pActionResult rejectP2pTransaction(@NonNull BaseP2pTransaction complinaceObject) throws AppSdkException {
		// Rejection needs no builder; only the transaction is passed on.
		return p2pManager.rejectTransaction(complinaceObject);
	}

	public ProcessQueries getProcessQueries() {
		// Creates a new ProcessQueries on each call; as an inner class it reads this manager's
		// processRepository.
		return new ProcessQueries();
	}

	/**
	 * The status checks use only the process passed in, while the lookups go through the outer
	 * processRepository.
	 */
	public class ProcessQueries {
		public boolean isAwaitingApproval(ParkingProcess process) {
			// Reads the status from the parking process's payment details, not from the process's
			// own status.
			ProcessStatus status = process.getPaymentDetails().getStatus();
			return status == ProcessStatus.WAITING_FOR_APPROVAL;
		}

		public boolean isWaitingForCurrentWallet(ThinClientProcess process) {
			// Compares the status category, so any status in the WAITING_FOR_CURRENT_WALLET
			// category counts.
			ProcessStatusCategory category = process.getStatus().getCategory();
			return category == ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET;
		}

		public boolean isFinished(ThinClientProcess process) {
			// Only SUCCESSFUL and FAILED count as finished; every other status returns false.
			return process.getStatus() == ProcessStatus.SUCCESSFUL ||
					process.getStatus() == ProcessStatus.FAILED;
		}

		public RequestBuilder getTransactionByIndex(int cardIndex) throws AppSdkException {
			// Looks the request up by its int index through the repository's getRequestById.
			return processRepository.getRequestById(cardIndex);
		}

		public RequestBuilder getTransactionById(String id) throws AppSdkException {
			return processRepository.getRequestByRef(id);
		}

		public List<RequestBuilder> getTransactionsByIds(List<String> ids) throws AppSdkException {
			return processRepository.getRequests(ids);
		}

		public boolean isSenderTransaction(BaseP2pTransaction process) {
			// True only when the process is waiting for this wallet and is one of three
			// sender-side types; for example, a P2PSendMoneyReceiver that is waiting here returns
			// false.
			return isWaitingForCurrentWallet(process) &&
					(process instanceof P2PSendMoneySender ||
						process instanceof P2PReceiveMoneySender ||
						process instanceof P2PReceiveMoneyWithMpiSender);
		}

		public boolean isReceiverTransaction(BaseP2pTransaction process) {
			// Mirror of isSenderTransaction for the three receiver-side types; a waiting
			// P2PSendMoneySender returns false.
			return isWaitingForCurrentWallet(process) &&
					(process instanceof P2PReceiveMoneyReceiver ||
						process instanceof P2PSendMoneyReceiver ||
						process instanceof P2PSendMoneyWithMpiReceiver);
		}
	}
}
