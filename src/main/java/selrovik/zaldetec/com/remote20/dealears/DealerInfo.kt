/*
 * Holds one dealer's contact and address record as plain strings and offers it to the maps
 * clustering library as a cluster item: the two name fields become the marker title, the address
 * fields become the snippet, and the coordinate strings become the position.
 */
package selrovik.zaldetec.com.remote20.dealears

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class DealerInfo(
    val nome: String,
    val cognome: String,
    val indirizzo: String,
    val cap: String,
    val localita: String,
    val nazione: String,
    val email: String,
    val cell_azn: String,
    val tel_abt: String,
    val sito_web: String,

    val gps_lat: String,
    val gps_long: String,
    val origine: String
    ) : ClusterItem{

    override fun getTitle(): String = this.nome +" "+ this.cognome
    override fun getSnippet(): String = "${this.indirizzo} - ${this.cap} - ${this.nazione}"


    /**
     * Parses both coordinate strings on every call, so a value that is not a valid number throws
     * NumberFormatException here.
     */
    override fun getPosition(): LatLng = LatLng(this.gps_lat.toDouble(), this.gps_long.toDouble())

    override fun toString(): String {
        return "Dealers Data:\t" +
                "nome = $nome, " +
                "\tcognome = $cognome, " +
                "\tindirizzo = $indirizzo, " +
                "\tcap = $cap, " +
                "\tlocalita = $localita, " +
                "\tnazione = $nazione, " +
                "\temail = $email"
    }

}
