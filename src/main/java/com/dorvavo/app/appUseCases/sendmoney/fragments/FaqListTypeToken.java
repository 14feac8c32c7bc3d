/*
 * Gives Gson the full List<FaqItem> type through getType(), which erasure would otherwise hide.
 */
package com.dorvavo.app.appUseCases.sendmoney.fragments;

import com.dorvavo.app.appUseCases.sendmoney.models.FaqItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FaqListTypeToken extends TypeToken<List<FaqItem>> {}
