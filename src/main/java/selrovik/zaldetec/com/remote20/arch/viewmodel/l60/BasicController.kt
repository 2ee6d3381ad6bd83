/*
 * Gives RemoteController slaves shared mutable state for the client, listener, config version and
 * password. Its default methods only store or return these properties.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.l60

import it.valsavik.ambrogiolibrary.communication.Client

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController

interface BasicController<T>: RemoteController.Slave<T>{
    var mClient : Client?
    var mListener: RemoteController.Master?
    var mConfigVersion : Int
    var mPassword : Short

    /**
     * Returns whatever the implementer last stored in mConfigVersion; nothing here updates it.
     */
    override fun getConfigVersion(): Int {return mConfigVersion}

    override fun setOnRemoteControllerListener(listener: RemoteController.Master) {
        mListener = listener
    }

    override fun setClient(
        client: Client
    ) {
        mClient = client
    }

}
