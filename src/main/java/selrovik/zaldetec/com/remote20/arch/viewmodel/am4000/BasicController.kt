/*
 * Holds a controller's client, listener, password and config version in properties that
 * implementers supply, and gives RemoteController.Slave default methods that just read or replace
 * those properties.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import it.valsavik.ambrogiolibrary.communication.Client

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController

interface BasicController<T> :
    RemoteController.Slave<T> {
    var mClient: Client?
    var mListener: RemoteController.Master?
    var mPassword: Short
    var mConfigVersion: Int


    override fun getConfigVersion() = mConfigVersion



    override fun setClient(client: Client?) {
        mClient = client
    }

    override fun setOnRemoteControllerListener(listener: RemoteController.Master?) {
        mListener = listener
    }
}
