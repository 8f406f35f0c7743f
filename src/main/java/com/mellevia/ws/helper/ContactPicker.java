/*
 * Opens the system contact picker and, from its result, fills a name view with the contact's
 * display name and a phone view with the first phone number found, with spaces removed. The
 * caller's onActivityResult must pass the returned Intent to readContact for
 * REQUEST_CODE_PICK_CONTACT. Errors are printed and both cursors closed.
 */
package com.mellevia.ws.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import com.core.common.tool.LogManager;

public class ContactPicker {

    public static final int REQUEST_CODE_PICK_CONTACT = 1;

    public static void pickContact(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
    }

    public static final void readContact(Activity activity, Intent data, TextView nameView,
                                         TextView phoneView) {
        Cursor cursor = null;
        Cursor phoneCursor = null;
        try {
            Uri uri = data.getData();
            // 创建内容解析者
            ContentResolver contentResolver = activity.getContentResolver();
            // The picked contact URI gives one row; that row's _ID then selects rows from the
            // phone data table.
            cursor = contentResolver.query(uri, null, null, null, null);
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            final String name = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码
            String contactId = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
            phoneCursor = activity.getContentResolver().query(
                    Phone.CONTENT_URI,
                    null,
                    Phone.CONTACT_ID + " = " + contactId, null,
                    null);
            if (nameView != null) {
                nameView.setText(name);
            }
            LogManager.e("username = " + name);
            // Only the first phone row is read, so for a contact with several numbers the
            // provider's first row wins.
            if (phoneCursor.moveToNext()) {
                String number = phoneCursor
                        .getString(phoneCursor
                                .getColumnIndex(Phone.NUMBER));
                LogManager.e("u = " + number);
                if (phoneView != null) {
                    // The name was already set above, so a contact without a phone still fills
                    // nameView.
                    phoneView.setText(stripSpaces(number));
                }
            }
            phoneCursor.close();
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Removes only ordinary space characters, e.g. "12 34 56" becomes "123456"; null and empty
     * input both give an empty string.
     */
    public static String stripSpaces(String originNumber) {
        if (originNumber == null || "".equals(originNumber)) {
            return "";
        }
        return originNumber.replaceAll(" ", "");
    }
}
