package be.brivonor.app.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Always gives exactly `decimals` fraction digits with a comma separator, and groups thousands
 * with a dot. For example, 3.5.formatDecimals(2) gives "3,50" and 1234.5.formatDecimals(1) gives
 * "1.234,5".
 */
fun Double.formatDecimals(decimals: Int): String {
    val formatter = DecimalFormat()
    formatter.maximumFractionDigits = decimals
    formatter.minimumFractionDigits = decimals
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = ','
    decimalFormatSymbols.groupingSeparator = '.'
    formatter.decimalFormatSymbols = decimalFormatSymbols
    return formatter.format(this)
}
