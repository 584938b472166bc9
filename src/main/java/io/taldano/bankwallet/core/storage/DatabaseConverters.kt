/*
 * Room type converters that store BalanceData in a TEXT column as a JSON object, and read it back.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.TypeConverter
import io.taldano.bankwallet.core.BalanceData
import org.json.JSONObject

class DatabaseConverters {

    /**
     * BalanceData is stored as JSON text; null stays null.
     */
    @TypeConverter
    fun fromBalanceData(balanceData: BalanceData?): String? =
        balanceData?.let { JSONObject().put("available", it.available.toPlainString()).toString() }

    /**
     * Reads the string written by fromBalanceData. For example, {"available":"1.5"} gives
     * BalanceData(1.5); toPlainString on write keeps exponent notation out. A missing key or a
     * non-numeric value throws.
     */
    @TypeConverter
    fun toBalanceData(value: String?): BalanceData? =
        value?.let { BalanceData(JSONObject(it).getString("available").toBigDecimal()) }
}
