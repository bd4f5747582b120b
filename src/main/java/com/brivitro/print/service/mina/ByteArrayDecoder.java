/*
 * Accumulates incoming bytes and emits them as one UTF-8 string once the buffered data ends in a
 * newline byte (10). CumulativeProtocolDecoder keeps unconsumed bytes between reads, and returning
 * false with the position restored makes it wait for more data.
 */
package com.brivitro.print.service.mina;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * Mina byte解码
 */
public class ByteArrayDecoder extends CumulativeProtocolDecoder {

    @Override
    public boolean doDecode(
            IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        String encode = "UTF-8";
        Charset cs = Charset.forName(encode);
        CharsetDecoder decoder = cs.newDecoder();
        final int messageStart = in.position();
        // 最后一个字节的下标
        int remaining = in.remaining() - 1;

        // An empty buffer gives remaining -1 and falls through to the wait branch below.
        if (remaining >= 0) {
            byte b = in.get(remaining);
            // 判断是否为结尾符
            if (b == 10) {
                String out2 = in.getString(decoder);
                out.write(out2);
                return true;
            } else {
                // 返回doDecode方法，继续接收数据
                in.position(messageStart);
                return false;
            }
        }
        // 数据没有结束
        in.position(messageStart);
        return false;
    }
}
