package com.bellezo.app.helper.getcontactlist;

import com.bellezo.app.helper.CommonUtilsKt;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.ContactSource;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineScopeFactory;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asynchronously loads all contacts.
 */
public final class ContactListLoader {

    /** The data source to load contacts from. */
    public final ContactSource source;

    /** The loaded contacts. */
    public final ArrayList contacts;

    /** The scope the loading task runs in. */
    public final CoroutineScope scope;


    /**
     * Initializes the loader, creates its scope, and immediately launches the asynchronous task to fetch contacts.
     * @param source The ContactSource to load from.
     */
    public ContactListLoader(ContactSource source) {
        // Loading starts inside the constructor, so contacts is empty when construction returns
        // and fills in only after the task completes.
        this.source = source;
        this.contacts = new ArrayList();
        CoroutineDispatcher dispatcher = DispatcherProvider.dispatcher;
        // The end step fills the picker: the scope is the main thread's; only the loading runs on
        // the IO pool.
        this.scope = CoroutineScopeFactory.create(dispatcher);

        ContactListClearStep getAllContactList = new ContactListClearStep(this);
        // The completion and cancel listeners hold this loader, which keeps it reachable until the
        // task ends.
        CommonUtilsKt.executeAsyncTask(this.scope, getAllContactList, new ContactListReadStep(this), new ContactListDeliverStep(this));
    }
}
