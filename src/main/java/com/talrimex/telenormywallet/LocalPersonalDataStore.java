/*
 * Keeps the address list and the next free id as one serialized Stored object in a single file
 * under the app's files directory. Every operation reads the whole file into a fresh Stored,
 * changes that copy and, for changes, writes the whole object back, all while holding this
 * instance's lock, so two read-modify-write cycles on one instance never interleave. Add, update
 * and delete post an AddressChangedEvent only after leaving the lock. A missing file reads as an
 * empty store whose ids start at 1.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.personaldata.data.AddressNotFoundException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The PersonalDataStore kept on the device: the addresses in one file of the app's private files,
 * ids handed out from 1. Each change posts an AddressChangedEvent through "EngineEventSender".
 */
public class LocalPersonalDataStore implements PersonalDataStore {

    public final File file;

    public LocalPersonalDataStore(Context context) {
        file = new File(context.getFilesDir(), "personal_data.ser");
    }

    @Override
    public synchronized List<Address> getAddresses() throws Exception {
        // Returns a new list; when the file does not exist yet it is empty.
        return new ArrayList<>(read().addresses);
    }

    @Override
    public synchronized Address getAddress(int id) throws Exception {
        for (Address address : read().addresses) {
            // Matches on mId only and the first match wins; an unknown id yields null rather than
            // the AddressNotFoundException that update and delete throw.
            if (address.mId == id) {
                return address;
            }
        }
        return null;
    }

    @Override
    public int addAddress(Address address) throws Exception {
        int id;
        synchronized (this) {
            Stored stored = read();
            // Takes the stored counter and advances it in the object that is then written, e.g. on
            // a new file the first address gets 1 and nextId becomes 2; the counter never goes
            // down, so ids freed by a delete are not handed out again.
            id = stored.nextId++;
            // The caller's address is copied through its builder with the assigned id, so whatever
            // id it carried is replaced.
            stored.addresses.add(new Address.Builder(address).setId(id).build());
            write(stored);
        }
        // Posted outside the synchronized block, so listeners do not run while the store's lock is
        // held.
        post(id);
        return id;
    }

    @Override
    public void updateAddress(Address address) throws Exception {
        synchronized (this) {
            Stored stored = read();
            int index = indexOf(stored, address.mId);
            // An unknown id throws before anything is written, leaving the file unchanged.
            if (index < 0) {
                throw new AddressNotFoundException(address.mId);
            }
            // Replaces the entry in place, so the list keeps its order.
            stored.addresses.set(index, address);
            write(stored);
        }
        post(address.mId);
    }

    @Override
    public void deleteAddress(int id) throws Exception {
        synchronized (this) {
            Stored stored = read();
            int index = indexOf(stored, id);
            if (index < 0) {
                throw new AddressNotFoundException(id);
            }
            stored.addresses.remove(index);
            write(stored);
        }
        post(id);
    }

    /**
     * Linear scan giving the position of the first address with this id, or -1 when none matches;
     * callers treat a negative result as not found.
     */
    public static int indexOf(Stored stored, int id) {
        for (int i = 0; i < stored.addresses.size(); i++) {
            if (stored.addresses.get(i).mId == id) {
                return i;
            }
        }
        return -1;
    }

    public static void post(int addressId) {
        // When nothing is registered under "EngineEventSender" the change is not announced and no
        // error is raised.
        EventBus events = ServiceLocator.get("EngineEventSender");
        if (events != null) {
            events.post(new AddressChangedEvent(addressId));
        }
    }

    public final Stored read() throws Exception {
        // The file is created only by the first write, so reads before any change see an empty
        // Stored with nextId 1.
        if (!file.exists()) {
            return new Stored();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Stored) in.readObject();
        }
    }

    public final void write(Stored stored) throws Exception {
        // Opening the stream truncates the file, so each write replaces the previous content.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(stored);
        }
    }

    public static class Stored implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Saved together with the list, so the counter survives restarts.
         */
        public int nextId = 1;
        public final ArrayList<Address> addresses = new ArrayList<>();
    }
}
