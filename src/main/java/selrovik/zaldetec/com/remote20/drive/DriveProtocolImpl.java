/*
 * Contract for driving a mower: single-char commands and turns for every drive, plus workAuto for
 * DIY and timed work or charge calls for Am4000.
 */
package selrovik.zaldetec.com.remote20.drive;

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;

public interface DriveProtocolImpl {
    void command(char c);

    void turn(int value);

    interface DIY extends DriveProtocolImpl {
        void workAuto();
    }

    interface Am4000 extends DriveProtocolImpl {
        void workUntil(WorkUntil work);

        void chargeUntil(ChargeUntil charge);
    }
}
