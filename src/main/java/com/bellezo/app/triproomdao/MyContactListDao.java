/*
 * Offers a single operation, clearContacts, reached through MyTripDatabase.getMyContactListDao.
 */
package com.bellezo.app.triproomdao;

public interface MyContactListDao {
    void clearContacts();
}
