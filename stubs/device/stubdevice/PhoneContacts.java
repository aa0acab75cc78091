/*
 * Stand-in for the phone's address book (the contacts provider, ContactsContract.AUTHORITY), which
 * Robolectric does not have: its phone rows (display_name, data1 the number, sort_key) come from
 * the data file stubs/device/contacts.txt, one "name|number|sort key" a line. register() puts it in
 * place for the app's content resolver. Test code only.
 */
package stubdevice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PhoneContacts extends ContentProvider {

    private static final String FILE = "stubs/device/contacts.txt";

    /** Registers the address book under ContactsContract.AUTHORITY. */
    public static void register() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The phone rows, with the columns asked for (all three when none are named). */
    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        String[] names = {"display_name", "data1", "sort_key"};
        MatrixCursor cursor = new MatrixCursor(columns == null ? names : columns);
        try {
            for (String line : Files.readAllLines(Paths.get(FILE), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] contact = line.split("\\|");
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (int i = 0; i < names.length; i++) {
                    row.add(names[i], contact[i]);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
