/*
 * These helpers send a protocol command with five retries by default; Client results are cast to
 * the command's type, giving null on a mismatch, and BtClient yields null without a channel.
 */
package it.valsavik.ambrogiolibrary

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj

inline fun <reified T: ProtocolObj.ProtocolCommand> Client.cmd(t: T, retry: Int = 5) = command(t, retry) as? T
inline fun <reified T: ProtocolObj.ProtocolCommand> BtClient.cmd(t: T, retry: Int = 5): T? = communicationChannel?.command(t, retry)
