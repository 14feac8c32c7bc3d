package com.dorvavo.widgets.manager

import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.utils.WidgetType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Object class to convert the JSON to the widget model.
 */
object WidgetModelManager {

    /**
     * Function to inject/fill the JSON to the data class model provided.
     *
     * @param any data class object
     * @param widgetModelData JSON object, that needs to map to the data class
     * @param widgetType widget type used to create the items of list fields
     */
    private fun fillJson(any: Any, widgetModelData: JsonObject, widgetType: Int) {
        // Only fields declared on the runtime class itself are visited, so inherited fields are
        // never filled. Fields without @SerializedName, and keys missing from the JSON, leave the
        // current value untouched.
        any::class.java.declaredFields.forEach { field ->
            if (field.isAnnotationPresent(SerializedName::class.java)) {
                val annotation = field.getAnnotation(SerializedName::class.java)!!
                val annotationKey = annotation.value
                if (widgetModelData.has(annotationKey)) {
                    // Needed so set() works on private backing fields.
                    field.isAccessible = true
                    // Matches the exact JVM type. A nullable Kotlin Int compiles to
                    // java.lang.Integer, not int, so it does not hit the primitive branches.
                    when(field.type) {
                        Int::class.javaPrimitiveType -> {
                            // asInt, asLong, asDouble and asString throw on mismatched or
                            // JSON-null values. The exception reaches parseBaseWidgetModel, which
                            // drops the whole widget.
                            field.set(any, widgetModelData[annotationKey].asInt)
                        }
                        Long::class.javaPrimitiveType -> {
                            field.set(any, widgetModelData[annotationKey].asLong)
                        }
                        Double::class.javaPrimitiveType -> {
                            field.set(any, widgetModelData[annotationKey].asDouble)
                        }
                        String::class.java -> {
                            field.set(any, widgetModelData[annotationKey].asString)
                        }
                        // Only fields declared as List match here, not ArrayList. The item model
                        // comes from the enclosing widgetType, so every element of every list
                        // field in one widget gets the same item class.
                        List::class.java -> { // koi bhi list ho
                            val valueList = arrayListOf<Any>()
                            // A non-array value leaves the field unchanged.
                            if(widgetModelData[annotationKey].isJsonArray) {
                                widgetModelData[annotationKey]
                                    .asJsonArray
                                    .forEach {
                                        // Each element must be a JSON object, or asJsonObject
                                        // throws. Lists nested inside an item are resolved with
                                        // the same widgetType.
                                        val tempAny = WidgetModelConverter.getSubWidgetData<Any>(widgetType)
                                        fillJson(tempAny, it.asJsonObject, widgetType)
                                        valueList.add(tempAny)
                                    }
                                // An empty JSON array sets an empty list, not null.
                                field.set(any, valueList)
                            }
                        }
                        else -> {
                            // A nested object becomes a model of the field's own class; any other
                            // value nulls the field. parseBaseWidgetModel sets the envelope's "data" again.
                            val subElement = widgetModelData[annotationKey]
                            field.set(any, if (subElement.isJsonObject) Gson().fromJson(subElement, field.type) else null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Function to parse JSON object in BaseWidgetModel
     *
     * @param jsonObject JSON object to convert into BaseWidgetModel
     * @return BaseWidgetModel object, null if having exception.
     */
    private fun parseBaseWidgetModel(jsonObject: JsonObject): BaseWidgetModel<Any>? {
        // An object without "type" returns null, and parseWidgetJson skips it.
        if (jsonObject.has("type")) {
            try {
                val type = jsonObject["type"].asInt
                val baseWidget = WidgetModelConverter.getWidgetData<BaseWidgetModel<Any>>(WidgetType.BaseWidgetModel.type)
                // Fills the envelope's own fields from the top-level object. The "data" payload is
                // parsed separately below with the widget's own model.
                fillJson(baseWidget, jsonObject, type)
                if (jsonObject.has("data")) {
                    val widgetDataModel = WidgetModelConverter.getWidgetData<Any>(type)
                    fillJson(
                        widgetDataModel,
                        jsonObject.getAsJsonObject("data"),
                        type
                    )
                    // When "data" is absent, data stays unset, but the widget is still returned.
                    baseWidget.data = widgetDataModel
                }
                return baseWidget
            } catch (ex: Exception) { /* ignore */ }
        }
        return null
    }

    /**
     * Function to parse the JSON array into the base widget model array.
     * Used only at the parent level, for the inner class conversion used parseBaseWidgetModel
     * because for internal they are single object not list.
     *
     * @param jsonArray JSON array that needs to be parsed
     * @return list of base widget model array, widgets that fail to parse are skipped.
     */
    fun parseWidgetJson(jsonArray: JsonArray): List<BaseWidgetModel<Any>> {
        val widgets = arrayListOf<BaseWidgetModel<Any>>()
        for (i in 0 until jsonArray.size()) {
            // A non-object element throws here, outside parseBaseWidgetModel's catch. Widgets keep
            // the input order.
            val jsonObject = jsonArray[i].asJsonObject
            val widgetModel = parseBaseWidgetModel(jsonObject)
            widgetModel?.let {
                widgets.add(widgetModel)
            }
        }
        return widgets
    }
}
