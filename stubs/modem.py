#!/usr/bin/env python3
"""Stand-in GSM/CDMA modem on a pseudo-terminal; a plain stand-in for the device, not a modem.

    python3 stubs/modem.py LINK SIMFILE OUTBOX

Links the pseudo-terminal's device at LINK and keeps it open, so the port can be opened and
closed many times. SIMFILE holds the stored messages, one a line: "<stat> <SMS-DELIVER PDU>"
(stat 0 unread, 1 read; the index is the line number). They are read at start and kept in
memory. Each sent message is appended to OUTBOX as "<recipient>\t<text>" (a line for each part,
a newline in the text written as \\n). It is not the maker's modem: AT+WSVN? answers ERROR.
"""
import os
import pty
import signal
import sys
import tty

OK_COMMANDS = ("AT", "ATE0", "ATZ", "AT&F", "AT+CFUN=1", "AT+CMGF=0", "AT+CMGF=1", 'AT+CSCS="UCS2"')


def decode_submit(pdu):
    """Recipient and UCS2 text of an SMS-SUBMIT PDU, SMSC part first; a header is skipped."""
    b = bytes.fromhex(pdu)
    p = b[0] + 1
    first = b[p]
    digits, toa = b[p + 2], b[p + 3]
    semi = b[p + 4:p + 4 + (digits + 1) // 2].hex()
    number = "".join(semi[i + 1] + semi[i] for i in range(0, len(semi), 2))[:digits]
    p += 4 + (digits + 1) // 2 + 2  # PID and DCS
    p += {0: 0, 2: 1}.get((first >> 3) & 3, 7)  # validity period
    ud = b[p + 1:p + 1 + b[p]]
    if first & 0x40:
        ud = ud[ud[0] + 1:]
    return ("+" if toa & 0x70 == 0x10 else "") + number, ud.decode("utf-16-be")


class Modem:
    def __init__(self, simfile, outbox):
        self.outbox = outbox
        self.sms = {}
        with open(simfile) as f:
            for index, line in enumerate(f, 1):
                if line.strip():
                    stat, pdu = line.split()
                    self.sms[index] = [int(stat), pdu]
        self.text_mode = False
        self.sending = None  # recipient in text mode, "" in PDU mode, while a > prompt waits
        self.sent = 0

    def store(self, number, text):
        with open(self.outbox, "a", encoding="utf-8") as f:
            f.write(number + "\t" + text.replace("\n", "\\n") + "\n")
        self.sent += 1
        return "\r\n+CMGS: %d\r\n\r\nOK\r\n" % self.sent

    def message(self, body):
        """The body written after the > prompt, up to Ctrl-Z."""
        sending, self.sending = self.sending, None
        try:
            if sending:
                return self.store(sending, bytes.fromhex(body).decode("utf-16-be"))
            return self.store(*decode_submit(body))
        except (ValueError, IndexError):
            return "\r\n+CMS ERROR: 304\r\n"

    def command(self, cmd):
        print("<-", cmd, flush=True)
        if cmd in OK_COMMANDS or cmd.startswith("AT+CNMI="):
            if cmd.startswith("AT+CMGF="):
                self.text_mode = cmd.endswith("1")
            return "\r\nOK\r\n"
        if cmd.startswith("AT+CMGL=") and cmd[8:] in ("0", "1", "4") and not self.text_mode:
            out = ""
            for index, sms in sorted(self.sms.items()):
                if cmd[8:] == "4" or sms[0] == int(cmd[8:]):
                    tpdu = len(sms[1]) // 2 - int(sms[1][:2], 16) - 1
                    out += "+CMGL: %d,%d,,%d\r\n%s\r\n" % (index, sms[0], tpdu, sms[1])
                    sms[0] = 1  # listed unread messages become read
            return "\r\n" + out + "\r\nOK\r\n"
        if cmd.startswith("AT+CMGD="):
            args = cmd[8:].split(",")
            if len(args) == 2 and args[1] == "1":
                self.sms = {i: s for i, s in self.sms.items() if s[0] != 1}
                return "\r\nOK\r\n"
            if args[0].isdigit() and int(args[0]) in self.sms:
                del self.sms[int(args[0])]
                return "\r\nOK\r\n"
            return "\r\n+CMS ERROR: 321\r\n"
        if cmd.startswith("AT+CMGS="):
            arg = cmd[8:]
            if self.text_mode and arg.startswith('"') and arg.endswith('"'):
                self.sending = bytes.fromhex(arg[1:-1]).decode("utf-16-be")
                return "\r\n> "
            if not self.text_mode and arg.isdigit():
                self.sending = ""
                return "\r\n> "
        return "\r\nERROR\r\n"


def main():
    link, simfile, outbox = sys.argv[1:4]
    modem = Modem(simfile, outbox)
    signal.signal(signal.SIGTERM, lambda *args: sys.exit(0))
    master, slave = pty.openpty()
    tty.setraw(slave)
    if os.path.lexists(link):
        os.remove(link)
    os.symlink(os.ttyname(slave), link)
    print("modem on", link, "->", os.ttyname(slave), flush=True)
    buf = b""
    try:
        while True:
            buf += os.read(master, 1024)
            while True:
                if modem.sending is not None:
                    if b"\x1a" not in buf:
                        break
                    body, buf = buf.split(b"\x1a", 1)
                    reply = modem.message(body.decode("ascii", "replace").strip())
                else:
                    # a command line ends at a carriage return, as on a real modem
                    if b"\r" not in buf:
                        break
                    line, buf = buf.split(b"\r", 1)
                    cmd = line.decode("ascii", "replace").strip()
                    if not cmd:
                        continue
                    reply = modem.command(cmd)
                os.write(master, reply.encode("ascii"))
    except (KeyboardInterrupt, SystemExit):
        pass
    finally:
        os.remove(link)


if __name__ == "__main__":
    main()
