/*
 * Encodes by handing each outgoing message object to the output as is, then flushing at once so it
 * does not wait for later writes.
 */
package com.brivitro.print.service.mina;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * Mina byte编码
 */
public class ByteArrayEncoder extends ProtocolEncoderAdapter {

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        //直接写出到通道里面
        out.write(message);
        out.flush();
    }

}
