package unnamed;

import javax.microedition.rms.RecordStoreException;

public final class ContactStoreHolder {
    
    private ContactStoreHolder() {}

    private static ContactStore contactStore;

    /**
     * Gets the shared contact store, creating it on first use when the
     * network type is 0. Other network types get <code>null</code> until
     * the store has been created.
     *
     * @param network network type
     * @return ContactStore
     * @throws RecordStoreException, if opening the record store fails
     */
    public static ContactStore getStore(int network) throws RecordStoreException {
        // Once created, the same store is returned for every network type, including 1 and others.
        if (contactStore == null) {
            switch (network) {
                case 0:
                    // Opening can throw RecordStoreException, which leaves the field null so a
                    // later call retries.
                    contactStore = new ContactStore("ContactStore");
                    break;
                case 1:
                    return null;
                default:
                    return null;
            }
        }
        return contactStore;
    }
}
