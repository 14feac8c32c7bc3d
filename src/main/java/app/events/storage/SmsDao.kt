package app.events.storage

import com.dorvavo.app.helperPackages.dataPersistence.entities.BpSmsEntity as SmsMessage
import io.reactivex.internal.operators.completable.CompletableFromCallable as d_2
import io.reactivex.internal.operators.single.SingleCreate as a_2

interface SmsDao {
    fun insert(smsList: ArrayList<SmsMessage>)

    fun deleteByIds(smsIdList: ArrayList<String>): d_2

    /**
     * At most limit rows of that type, in no fixed order.
     */
    fun getByType(type: Int, limit: Int): a_2<List<SmsMessage>>

    fun countByType(type: Int): Int
}
