/*
 * Supplies the adapter's lazy feel records from FeelRecordRepository.getAll.
 */
package app.dorneren.async

internal class CalendarDefaultSupplier : Function0<List<FeelRequestBody>?> {

    override fun invoke(): List<FeelRequestBody>? {
        return FeelRecordRepository.getAll()
    }
}
