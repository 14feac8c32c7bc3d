/*
 * Pairs a publicly writable static instance slot with a raw, untyped item list.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters;

import java.util.ArrayList;

public final class SendMoneyPresenterHolder {
    public ArrayList items;
    public static SendMoneyPresenterHolder instance;
}
