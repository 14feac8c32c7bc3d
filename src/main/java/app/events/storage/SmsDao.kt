package app.events.storage

import com.dorvavo.app.helperPackages.dataPersistence.entities.BpSmsEntity as SmsMessage
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleCreate

interface SmsDao {
    fun insert(smsList: ArrayList<SmsMessage>)

    fun deleteByIds(smsIdList: ArrayList<String>): CompletableFromCallable

    /**
     * At most limit rows of that type, in no fixed order.
     */
    fun getByType(type: Int, limit: Int): SingleCreate<List<SmsMessage>>

    fun countByType(type: Int): Int
}
