package unnamed;

public final class BarcodeEncoder extends ErrorLogConsumer {
    public final int variant;

    public BarcodeEncoder(int i) {
        super(9);
        this.variant = i;
    }

    @Override // unnamed.ErrorLogConsumer
    public final int encodeChar(char c, StringBuilder sb) {
        switch (this.variant) {
            case 0:
                if (c == ' ') {
                    sb.append((char) 3);
                    return 1;
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - ','));
                    return 1;
                } else if (c >= 'a' && c <= 'z') {
                    sb.append((char) (c - 'S'));
                    return 1;
                } else if (c < ' ') {
                    sb.append((char) 0);
                    sb.append(c);
                    return 2;
                } else if (c <= '/') {
                    sb.append((char) 1);
                    sb.append((char) (c - '!'));
                    return 2;
                } else if (c <= '@') {
                    sb.append((char) 1);
                    sb.append((char) (c - '+'));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    sb.append((char) 1);
                    sb.append((char) (c - 'E'));
                    return 2;
                } else if (c == '`') {
                    sb.append((char) 2);
                    sb.append((char) 0);
                    return 2;
                } else if (c <= 'Z') {
                    sb.append((char) 2);
                    sb.append((char) (c - '@'));
                    return 2;
                } else if (c <= 127) {
                    sb.append((char) 2);
                    sb.append((char) (c - '`'));
                    return 2;
                } else {
                    sb.append("\u0001\u001e");
                    return encodeChar((char) (c - 128), sb) + 2;
                }
            default:
                if (c == 13) {
                    sb.append((char) 0);
                    return 1;
                } else if (c == '*') {
                    sb.append((char) 1);
                    return 1;
                } else if (c == '>') {
                    sb.append((char) 2);
                    return 1;
                } else if (c == ' ') {
                    sb.append((char) 3);
                    return 1;
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - ','));
                    return 1;
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - '3'));
                    return 1;
                } else {
                    DBUtil.illegalCharacter(c);
                    throw null;
                }
        }
    }

    @Override // unnamed.ErrorLogConsumer
    public final void encode(EncoderState encoderState) {
        switch (this.variant) {
            case 1:
                StringBuilder sb = new StringBuilder();
                while (encoderState.hasMoreCharacters()) {
                    char ch = encoderState.currentChar();
                    encoderState.position++;
                    encodeChar(ch, sb);
                    if (sb.length() % 3 == 0) {
                        ErrorLogConsumer.writeNextTriplet(encoderState, sb);
                        int mode = DBUtil.lookAhead(encoderState.message, encoderState.position, 3);
                        if (mode != 3) {
                            encoderState.newEncoding = 0;
                            break;
                        }
                    }
                }
                finish(encoderState, sb);
                return;
            default:
                super.encode(encoderState);
                return;
        }
    }

    @Override // unnamed.ErrorLogConsumer
    public final int getCodeWidth() {
        switch (this.variant) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override // unnamed.ErrorLogConsumer
    public void finish(EncoderState encoderState, StringBuilder sb) {
        switch (this.variant) {
            case 1:
                StringBuilder sb2 = (StringBuilder) encoderState.codewords;
                encoderState.updateSymbolInfo(sb2.length());
                int available = ((SelectorTableBase) encoderState.symbolInfo).dataCapacity - sb2.length();
                int bufferLength = sb.length();
                encoderState.position -= bufferLength;
                String str = encoderState.message;
                if ((str.length() - encoderState.skipAtEnd) - encoderState.position > 1 || available > 1 || (str.length() - encoderState.skipAtEnd) - encoderState.position != available) {
                    encoderState.writeCodeword((char) 254);
                }
                if (encoderState.newEncoding < 0) {
                    encoderState.newEncoding = 0;
                }
                return;
            default:
                super.finish(encoderState, sb);
                return;
        }
    }
}
