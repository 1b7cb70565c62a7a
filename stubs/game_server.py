#!/usr/bin/env python3
# STAND-IN for the real game server, which cannot be had. It is not part of the program: it only
# speaks the wire protocol of stubs/PROTOCOL.md (the one the client's own session code defines) so
# the MIDlets and the tests have something to talk to. Python 3 standard library only.
#
#   python3 stubs/game_server.py [--port 14445] [--http-port 8089]
#
# Binds 127.0.0.1 only. Game port: framed messages (command byte, 2-byte length, payload), XOR-coded
# after the -27 key exchange. HTTP port: GET any path returns the remote config text.
import argparse
import http.server
import random
import signal
import socket
import struct
import sys
import threading
import time

# ---------------------------------------------------------------- world data (the server's own)
MAPS = [  # map id, name, zone count (at least 6: zone avoidance asks zone 0 for zone 5)
    (0, "Làng Lá Xanh", 7),
    (1, "Đồi Hoa Cúc", 6),
    (2, "Thung Lũng Tre", 8),
    (3, "Rừng Nấm Đỏ", 6),
    (4, "Bãi Biển Cát Trắng", 6),
]
TILES_W, TILES_H, TILE = 20, 10, 24
GROUND_Y = (TILES_H - 2) * TILE
NPC_NAMES = ["Ông Già Râu Bạc", "Cô Bán Hàng", "Thợ Rèn Tí Hon", "Lão Tiều Phu", "Bé Mít",
             "Chú Lính Gác", "Bà Cụ Bán Nước", "Anh Thợ Săn"]
BOSS_NAMES = ["Hắc Long", "Quỷ Đầu Trâu", "Xích Hổ Vương"]
MOB_KINDS = [(0, "Bọ cánh cứng", 200), (1, "Khủng long con", 120), (2, "Heo rừng", 300),
             (3, "Ốc sên xanh", 80), (4, "Thằn lằn lửa", 500), (5, "Sói đồi", 250)]
START_BAG = [(14, 23), (15, 20), (16, 9), (220, 9), (441, 7), (457, 15)]
SHOP_ITEMS = [(14, 1), (15, 1), (16, 1), (220, 5), (441, 2), (457, 10)]
CHAT_LINES = ["Chào {name}, hôm nay khu {zone} đông vui quá!",
              "{name} ơi, ở {map} có {mobs} con quái đấy.",
              "Nghe nói {boss} sắp xuất hiện, cẩn thận nhé!",
              "Khu {zone} có {people} người đang chơi."]
STAT_NAMES = ["HP", "KI", "Sức đánh", "Giáp"]
BOSS_PHRASES = ["Boss %s vừa xuất hiện tại %s", "Boss %s appear at %s", "Boss %s muncul di %s"]
PAGE_ZONES = 3  # zones listed on one page (5)
STAT_MAX = [200000, 200000, 2000, 1000]  # a stat never grows past these

# command ids (PROTOCOL.md)
C_KEY, C_LOGIN, C_ZONE, C_POTENTIAL, C_PAGE, C_REPORT, C_FORM, C_COMBINE, C_MENU, C_NEXT = \
    -27, 1, 3, 4, 5, 6, 7, 8, 9, -105
S_PLAYER, S_MAP, S_CHARS, S_INFO, S_CHAT, S_TIMER, S_MESSAGE, S_BAG, S_STATS, S_MOBS, \
    S_MOBATTACK, S_ENTITY, S_NOTICE = 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 34
S_CAPTCHA, S_TRAVEL, S_EFFECT, S_ITEMINFO = 32, 33, 35, 36
# item info by template id: name, type, upgrade, options (option type, value, level)
ITEM_INFO = {14: ("Ngọc rồng 1 sao", 0, 0, [(1, 1000, 0)]), 15: ("Ngọc rồng 2 sao", 0, 0, [(2, 500, 0)]),
             16: ("Ngọc rồng 3 sao", 0, 0, [(0, 50, 0)]),
             220: ("Áo vải", 1, 2, [(3, 5, 0), (4, 3, 1), (1, 200, 2), (5, 2, 3)]),
             441: ("Sao pha lê", 1, 0, [(0, 5, 0)]), 457: ("Bình hồi phục", 0, 0, [(22, 5, 0), (23, 3, 0)])}
BG_IMAGES = [11, 28, 140]
HIT_EFFECTS = [1, 2, 3, 4, 5, 18, 109]  # effect ids drawn for a hit (109, copy A's effect data, copy U leaves out)


def log(text):
    print(time.strftime("%H:%M:%S ") + text, flush=True)


# ---------------------------------------------------------------- payload writer / reader
def java_utf(text):
    """Java's modified UTF-8 as writeUTF writes it (NUL as C0 80, surrogate pairs as 2 x 3 bytes)."""
    out = bytearray()
    units = text.encode("utf-16-be", "surrogatepass")
    for k in range(0, len(units), 2):
        c = (units[k] << 8) | units[k + 1]
        if 0 < c < 0x80:
            out.append(c)
        elif c < 0x800:
            out += bytes([0xC0 | (c >> 6), 0x80 | (c & 0x3F)])
        else:
            out += bytes([0xE0 | (c >> 12), 0x80 | ((c >> 6) & 0x3F), 0x80 | (c & 0x3F)])
    return struct.pack(">H", len(out)) + bytes(out)


class W:
    """A payload as DataOutputStream writes it (big-endian)."""
    def __init__(self):
        self.data = bytearray()

    def put(self, fmt, v):
        self.data += struct.pack(fmt, v)
        return self

    def b(self, v): return self.put(">b", ((v + 128) % 256) - 128)
    def bool(self, v): return self.put(">?", bool(v))
    def h(self, v): return self.put(">h", ((v + 32768) % 65536) - 32768)
    def i(self, v): return self.put(">i", v)
    def q(self, v): return self.put(">q", v)
    def utf(self, v): return self.put("%ds" % len(java_utf(v)), java_utf(v))
    def raw(self, v): return self.put("%ds" % len(v), bytes(v))


class R:
    """A payload as DataInputStream reads it."""
    def __init__(self, data):
        self.data, self.pos = data, 0

    def take(self, n):
        if self.pos + n > len(self.data):
            raise ValueError("message too short")
        self.pos += n
        return self.data[self.pos - n:self.pos]

    def b(self): return struct.unpack(">b", self.take(1))[0]
    def h(self): return struct.unpack(">h", self.take(2))[0]
    def i(self): return struct.unpack(">i", self.take(4))[0]

    def utf(self):
        raw = self.take(struct.unpack(">H", self.take(2))[0]).replace(b"\xc0\x80", b"\x00")
        return raw.decode("utf-8", "surrogatepass").encode("utf-16", "surrogatepass").decode("utf-16")


# ---------------------------------------------------------------- state
class Character:
    def __init__(self, cid, name, boss, map_id, zone):
        self.id, self.name, self.boss = cid, name, boss
        self.map_id, self.zone = map_id, zone
        self.x, self.y = random.randint(2, TILES_W - 3) * TILE, GROUND_Y
        self.visible = True
        self.next_change = time.time() + random.uniform(8, 20)  # bosses: next appear/vanish


class Mob:
    def __init__(self, mid, kind, max_hp, boss):
        self.id, self.kind, self.boss = mid, kind, boss
        self.x, self.y = random.randint(2, TILES_W - 3) * TILE, GROUND_Y
        self.max_hp = max_hp * (20 if boss else 1)
        self.hp = self.max_hp
        self.damage = max_hp // 4 if boss else 0


class Player:
    def __init__(self, pid, name):
        self.id, self.name = pid, name
        self.map_id, self.zone = 0, 0
        self.x, self.y = 3 * TILE, GROUND_Y
        self.hp_stat, self.mp_stat, self.damage, self.defence = 1000, 1000, 50, 10
        self.hp = self.hp_stat
        self.potential = 200000
        self.bag = [list(e) for e in START_BAG]
        self.last_report = None
        self.pages = {}  # (kind, map id) -> the next page the player gets


class World:
    def __init__(self):
        self.lock = threading.RLock()
        self.maps = {}
        for mid, name, zones in MAPS:
            rnd = random.Random(mid)
            tiles = bytearray(TILES_W * TILES_H)
            for row in (TILES_H - 2, TILES_H - 1):
                for col in range(TILES_W):
                    tiles[row * TILES_W + col] = 1
            for _ in range(2):  # two floating platforms
                row, col = rnd.randint(3, TILES_H - 4), rnd.randint(0, TILES_W - 5)
                for c in range(col, col + 4):
                    tiles[row * TILES_W + c] = 1
            # background layers (image ids the client ships as /mainImage/bg<id>.png) and the mirror line
            layers = [(img, rnd.randint(0, 4) * 48, rnd.randint(0, 3) * 24, k % 2, 0)
                      for k, img in enumerate(rnd.sample(BG_IMAGES, 2))]
            self.maps[mid] = {"name": name, "zones": zones, "tiles": bytes(tiles), "layers": layers,
                              "mirror": TILES_W * TILE // 2}
        self.characters = {}  # NPC characters, ids 1..  (small: 31 sends the id as a byte)
        cid = 1
        for k, name in enumerate(NPC_NAMES):  # one in each zone of the first map, the rest anywhere
            m = MAPS[0] if k < MAPS[0][2] else random.choice(MAPS)
            zone = k if k < MAPS[0][2] else random.randrange(m[2])
            self.characters[cid] = Character(cid, name, False, m[0], zone)
            cid += 1
        for name in BOSS_NAMES:
            m = random.choice(MAPS)
            c = Character(cid, name, True, m[0], random.randrange(m[2]))
            c.visible = False  # bosses start hidden and appear from the timer
            self.characters[cid] = c
            cid += 1
        self.mobs = {}  # (map, zone) -> [Mob]
        mob_id = 1
        for mid, _, zones in MAPS:
            for z in range(zones):
                lst = []
                for _ in range(random.randint(2, 4)):
                    kind, _, hp = random.choice(MOB_KINDS)
                    lst.append(Mob(mob_id, kind, hp, False))
                    mob_id += 1
                if z == zones - 1:  # the last zone of every map holds a boss mob
                    kind, _, hp = random.choice(MOB_KINDS)
                    lst.append(Mob(mob_id, kind, hp, True))
                    mob_id += 1
                self.mobs[(mid, z)] = lst
        self.sessions = []
        self.next_player_id = 1000

    def map_ids(self):
        return [m[0] for m in MAPS]

    def sessions_in(self, map_id, zone):
        return [s for s in self.sessions if s.player and s.player.map_id == map_id and s.player.zone == zone]

    def npcs_in(self, map_id, zone):
        return [c for c in self.characters.values() if c.visible and c.map_id == map_id and c.zone == zone]

    def boss_in_world(self):
        names = [c.name for c in self.characters.values() if c.boss and c.visible]
        return names[0] if names else BOSS_NAMES[0]

    # -- message builders (computed from state)
    def msg_player(self, p):
        return (W().i(p.id).utf(p.name).h(p.x).h(p.y).i(p.hp).i(p.hp_stat).q(p.potential)
                .i(p.hp_stat).i(p.mp_stat).i(p.damage).i(p.defence))

    def msg_map(self, map_id, zone):
        m = self.maps[map_id]
        w = W().h(map_id).utf(m["name"]).b(zone).b(m["zones"]).b(TILES_W).b(TILES_H).raw(m["tiles"])
        w.h(m["mirror"]).b(len(m["layers"]))
        for img, x, y, kind, transform in m["layers"]:
            w.h(img).h(x).h(y).b(kind).b(transform)
        return w

    def msg_chars(self, viewer):
        """The zone's characters as the viewer sees them: the other players and the NPCs."""
        others = [(s.player.id, s.player.name, s.player.x, s.player.y, False)
                  for s in self.sessions_in(viewer.map_id, viewer.zone) if s.player is not viewer]
        others += [(c.id, c.name, c.x, c.y, c.boss) for c in self.npcs_in(viewer.map_id, viewer.zone)]
        w = W().b(len(others))
        for cid, name, x, y, boss in others:
            w.i(cid).utf(name).h(x).h(y).bool(boss)
        return w

    def msg_bag(self, p):
        w = W().b(len(p.bag))
        for tid, qty in p.bag:
            w.h(tid).i(qty)
        return w

    def send_bag(self, s, p):
        """The bag (27), then the info (36) of each item in it that has any."""
        s.send(S_BAG, self.msg_bag(p))
        for tid, _ in p.bag:
            info = ITEM_INFO.get(tid)
            if info is None:
                continue
            iname, kind, upgrade, opts = info
            w = W().h(tid).utf(iname).b(kind).b(upgrade).b(len(opts))
            for t, v, lv in opts:
                w.b(t).i(v).b(lv)
            s.send(S_ITEMINFO, w)

    def msg_stats(self, p):
        return W().q(p.potential).i(p.hp_stat).i(p.mp_stat).i(p.damage).i(p.defence)

    def msg_mobs(self, map_id, zone):
        lst = self.mobs[(map_id, zone)]
        w = W().b(len(lst))
        for m in lst:
            w.i(m.id).b(m.kind).h(m.x).h(m.y).i(m.hp).i(m.max_hp).bool(m.boss)
        return w

    def send_zone(self, s):
        p = s.player
        s.send(S_MAP, self.msg_map(p.map_id, p.zone))
        s.send(S_CHARS, self.msg_chars(p))
        s.send(S_MOBS, self.msg_mobs(p.map_id, p.zone))

    def refresh_zone(self, map_id, zone, skip=None):
        """Sends the changed character list to everyone in a zone."""
        for s in self.sessions_in(map_id, zone):
            if s is not skip:
                s.send(S_CHARS, self.msg_chars(s.player))

    def broadcast(self, cmd, w):
        for s in self.sessions:
            if s.player:
                s.send(cmd, w)

    def online(self):
        return len([s for s in self.sessions if s.player])

    # -- client requests
    def handle(self, s, cmd, r):
        with self.lock:
            if cmd == C_LOGIN:
                return self.login(s, r.utf())
            p = s.player
            if p is None:
                s.send(S_INFO, W().utf("Chưa đăng nhập").b(0))
                return "not logged in"
            if cmd == C_ZONE:
                return self.change_zone(s, r.b())
            if cmd == C_POTENTIAL:
                return self.add_potential(s, r.b(), r.h())
            if cmd == C_PAGE:
                return self.next_page(s, r.b(), r.i())
            if cmd == C_REPORT:
                value = r.i()
                if p.last_report is None:
                    text = "Giá trị: %d" % value
                else:
                    text = "Giá trị: %d (trước: %d, %+d)" % (value, p.last_report, value - p.last_report)
                p.last_report = value
                s.send(S_INFO, W().utf(text).b(0))
                return "report %d" % value
            if cmd == C_FORM:
                first, second = r.utf(), r.utf()
                s.send(S_INFO, W().utf("Đã nhận: %s - %s" % (first, second)).b(0))
                return "form %r %r" % (first, second)
            if cmd == C_COMBINE:
                return self.combine(s, r.h())
            if cmd == C_MENU:
                menu, option = r.h(), r.b()
                s.send(S_INFO, W().utf("Menu %d: đã chọn mục %d" % (menu, option)).b(0))
                return "menu %d option %d" % (menu, option)
            if cmd == C_NEXT:
                ids = self.map_ids()
                old = (p.map_id, p.zone)
                p.map_id = ids[(ids.index(p.map_id) + 1) % len(ids)]
                p.zone = min(p.zone, self.maps[p.map_id]["zones"] - 1)
                self.refresh_zone(*old)
                self.refresh_zone(p.map_id, p.zone, skip=s)
                self.send_zone(s)
                return "next scene -> map %d %s zone %d" % (p.map_id, self.maps[p.map_id]["name"], p.zone)
            return "unknown command %d (ignored)" % cmd

    def login(self, s, name):
        if s.player is not None:  # a second login on the same connection replaces the first
            old = s.player
            s.player = None
            self.refresh_zone(old.map_id, old.zone)
        p = Player(self.next_player_id, name)
        self.next_player_id += 1
        p.map_id = self.map_ids()[0]
        p.zone = 0  # everybody starts in zone 0 of the first map, so players meet there
        p.x = random.randint(2, TILES_W - 3) * TILE
        s.player = p
        s.send(S_PLAYER, self.msg_player(p))
        s.send(S_MAP, self.msg_map(p.map_id, p.zone))
        s.send(S_CHARS, self.msg_chars(p))
        self.send_bag(s, p)
        s.send(S_MOBS, self.msg_mobs(p.map_id, p.zone))
        self.refresh_zone(p.map_id, p.zone, skip=s)
        m = self.maps[p.map_id]
        s.send(S_INFO, W().utf("Chào mừng %s đến %s, khu %d" % (name, m["name"], p.zone)).b(0))
        return "login %r -> id %d map %d zone %d" % (name, p.id, p.map_id, p.zone)

    def change_zone(self, s, zone):
        p = s.player
        if zone < 0 or zone >= self.maps[p.map_id]["zones"]:
            s.send(S_INFO, W().utf("Khu vực không hợp lệ").b(0))
            return "change zone %d refused" % zone
        old = p.zone
        p.zone = zone
        if old != zone:
            self.refresh_zone(p.map_id, old)
            self.refresh_zone(p.map_id, zone, skip=s)
        self.send_zone(s)
        return "change zone %d -> %d" % (old, zone)

    def next_page(self, s, kind, map_id):
        """Each request gets the player's next page of the map's zones (who and how many mobs are
        in each), PAGE_ZONES zones a page; after the last page it starts again."""
        p = s.player
        if map_id not in self.maps:
            s.send(S_INFO, W().utf("Không có bản đồ %d" % map_id).b(0))
            return "page kind=%d map=%d refused" % (kind, map_id)
        m = self.maps[map_id]
        count = (m["zones"] + PAGE_ZONES - 1) // PAGE_ZONES
        page = p.pages.get((kind, map_id), 0) % count
        p.pages[(kind, map_id)] = page + 1
        rows = []
        for z in range(page * PAGE_ZONES, min(m["zones"], (page + 1) * PAGE_ZONES)):
            people = len(self.sessions_in(map_id, z)) + len(self.npcs_in(map_id, z))
            rows.append("khu %d: %d người, %d quái" % (z, people, len(self.mobs[(map_id, z)])))
        s.send(S_INFO, W().utf("%s trang %d/%d: %s" % (m["name"], page + 1, count, "; ".join(rows))).b(0))
        return "page kind=%d map=%d -> %d/%d" % (kind, map_id, page + 1, count)

    def add_potential(self, s, stat, amount):
        p = s.player
        if stat < 0 or stat > 3 or amount <= 0:
            s.send(S_INFO, W().utf("Chỉ số không hợp lệ").b(0))
            return "add potential stat=%d amount=%d refused" % (stat, amount)
        # each point costs more as the stat grows: 1 + value / step
        value = [p.hp_stat, p.mp_stat, p.damage, p.defence][stat]
        step = [1000, 1000, 100, 50][stat]
        cost = amount * (1 + value // step)
        gain = amount * (20 if stat < 2 else 1)
        if value + gain > STAT_MAX[stat]:
            s.send(S_INFO, W().utf("%s đã đạt tối đa" % STAT_NAMES[stat]).b(0))
            return "add potential stat=%d amount=%d refused: past the maximum" % (stat, amount)
        if cost > p.potential:
            s.send(S_INFO, W().utf("Không đủ tiềm năng").b(0))
            return "add potential stat=%d amount=%d cost=%d > %d: short" % (stat, amount, cost, p.potential)
        p.potential -= cost
        if stat == 0:
            p.hp_stat += 20 * amount
            p.hp = min(p.hp + 20 * amount, p.hp_stat)
        elif stat == 1:
            p.mp_stat += 20 * amount
        elif stat == 2:
            p.damage += amount
        else:
            p.defence += amount
        s.send(S_STATS, self.msg_stats(p))
        return "add potential %s +%d cost %d, left %d" % (STAT_NAMES[stat], amount, cost, p.potential)

    def combine(self, s, tid):
        """Seven of an item make one of the item below it (id - 1); id 14 has none below."""
        p = s.player
        entry = next((e for e in p.bag if e[0] == tid), None)
        have = entry[1] if entry else 0
        if tid == 14 or have < 7:
            text = "Không thể ghép vật phẩm này" if tid == 14 else "Cần 7 vật phẩm để ghép, chỉ có %d" % have
            s.send(S_INFO, W().utf(text).b(0))
            return "combine %d refused (%d held)" % (tid, have)
        entry[1] -= 7
        if entry[1] == 0:
            p.bag.remove(entry)
        lower = next((e for e in p.bag if e[0] == tid - 1), None)
        if lower is None:
            p.bag.append([tid - 1, 1])
        else:
            lower[1] += 1
        self.send_bag(s, p)
        s.send(S_EFFECT, W().h(3).h(p.x).h(p.y))  # a burst where the new item is made
        return "combine 7 x %d -> 1 x %d" % (tid, tid - 1)

    def leave(self, s):
        with self.lock:
            if s in self.sessions:
                self.sessions.remove(s)
            if s.player:
                self.refresh_zone(s.player.map_id, s.player.zone)

    # -- the timer: pushes from the state, once a second, each kind only every few seconds
    def tick(self, n):
        with self.lock:
            now = time.time()
            for c in self.characters.values():
                if c.boss and now >= c.next_change:
                    self.boss_step(c, now)
            if n % 3 == 0:
                self.move_npcs()
            if n % 31 == 0:
                self.npc_changes_zone()
            if n % 7 == 0:
                self.mob_attacks()
            if n % 13 == 0:
                self.npc_chat()
            if n % 17 == 0:
                self.container_update()
            if n % 45 == 0:
                self.notice()
            self.captcha(n)

    def boss_step(self, c, now):
        if c.visible:  # vanish, then come back after a rest; the timer tells how long
            c.visible = False
            rest = random.randint(12, 25)
            c.next_change = now + rest
            self.refresh_zone(c.map_id, c.zone)
            self.broadcast(S_MESSAGE, W().i(c.id).utf("%s đã rời %s" % (c.name, self.maps[c.map_id]["name"]))
                           .b(c.id % 3).bool(True))
            self.broadcast(S_TIMER, W().b(0).i(c.id).i(rest).utf("%s xuất hiện sau" % c.name))
            log("boss %s vanished, back in %ds" % (c.name, rest))
        else:  # appear in a random map and zone
            mid, _, zones = random.choice(MAPS)
            c.map_id, c.zone, c.visible = mid, random.randrange(zones), True
            c.x = random.randint(2, TILES_W - 3) * TILE
            c.next_change = now + random.randint(25, 45)
            mname = self.maps[mid]["name"]
            self.refresh_zone(mid, c.zone)
            self.broadcast(S_INFO, W().utf(random.choice(BOSS_PHRASES) % (c.name, mname)).b(0))
            for s in self.sessions_in(mid, c.zone):  # a banner for those who see him arrive
                s.send(S_EFFECT, W().h(random.randrange(3)).h(c.x).h(c.y))
            self.broadcast(S_MESSAGE, W().i(c.id).utf("%s đang ở %s khu %d" % (c.name, mname, c.zone))
                           .b(c.id % 3).bool(False))
            log("boss %s appeared at %s zone %d" % (c.name, mname, c.zone))

    def move_npcs(self):
        for (mid, zone) in set((s.player.map_id, s.player.zone) for s in self.sessions if s.player):
            npcs = self.npcs_in(mid, zone)
            if not npcs:
                continue
            c = random.choice(npcs)
            roll = random.random()
            if roll < 0.15:  # stop: state 0
                w = W().b(23).b(c.id)
            elif roll < 0.3:  # walk to a target: type 21
                c.x = random.randint(1, TILES_W - 2) * TILE
                w = W().b(21).b(c.id).h(c.x).h(c.y)
            elif roll < 0.45:  # far move (the client jumps when beyond 100)
                c.x = random.randint(1, TILES_W - 2) * TILE
                w = W().b(10).b(c.id).h(c.x).h(c.y)
            elif roll < 0.6:  # x only: y sent as -1
                c.x = max(TILE, min((TILES_W - 2) * TILE, c.x + random.choice((-1, 1)) * TILE))
                w = W().b(10).b(c.id).h(c.x).h(-1)
            else:  # a short step
                c.x = max(TILE, min((TILES_W - 2) * TILE, c.x + random.randint(-40, 40)))
                w = W().b(10).b(c.id).h(c.x).h(c.y)
            for s in self.sessions_in(mid, zone):
                s.send(S_ENTITY, w)

    def npc_changes_zone(self):
        c = random.choice([c for c in self.characters.values() if not c.boss])
        old = (c.map_id, c.zone)
        c.zone = random.randrange(self.maps[c.map_id]["zones"])
        if old != (c.map_id, c.zone):
            self.refresh_zone(*old)
            self.refresh_zone(c.map_id, c.zone)

    def mob_attacks(self):
        for (mid, zone), mobs in self.mobs.items():
            targets = self.sessions_in(mid, zone)
            boss = next((m for m in mobs if m.boss), None)
            if boss is None or not targets:
                continue
            victim = random.choice(targets).player
            victim.hp -= max(1, boss.damage - victim.defence)
            for s in targets:
                s.send(S_MOBATTACK, W().i(boss.id).i(victim.id))
                s.send(S_EFFECT, W().h(random.choice(HIT_EFFECTS)).h(victim.x).h(victim.y))
            if victim.hp <= 0:
                # knocked out: back on his feet with full hp, sent travelling by ship; the client
                # asks for the next scene (-105) when the trip ends
                victim.hp = victim.hp_stat
                for s in targets:
                    if s.player is victim:
                        s.send(S_TRAVEL, W())

    def captcha(self, n):
        """Every 60 s each player gets a captcha code to type; it is lifted 15 s later."""
        for s in self.sessions:
            if s.player is None:
                continue
            if n % 60 == 0:
                s.player.captcha = "%04d" % random.randrange(10000)
                s.send(S_CAPTCHA, W().bool(True).utf(s.player.captcha))
            elif n % 60 == 15 and getattr(s.player, "captcha", None):
                s.player.captcha = None
                s.send(S_CAPTCHA, W().bool(False).utf(""))

    def npc_chat(self):
        for s in self.sessions:
            p = s.player
            if p is None:
                continue
            npcs = [c for c in self.npcs_in(p.map_id, p.zone) if not c.boss]
            if not npcs:
                continue
            text = random.choice(CHAT_LINES).format(
                name=p.name, zone=p.zone, map=self.maps[p.map_id]["name"],
                mobs=len(self.mobs[(p.map_id, p.zone)]), boss=self.boss_in_world(),
                people=len(self.sessions_in(p.map_id, p.zone)))
            s.send(S_CHAT, W().i(random.choice(npcs).id).utf(text))

    def container_update(self):
        for s in self.sessions:
            p = s.player
            npcs = [c for c in self.npcs_in(p.map_id, p.zone) if not c.boss] if p else []
            if not npcs:
                continue
            c = random.choice(npcs)
            items = random.sample(SHOP_ITEMS, random.randint(1, 4))
            box = random.randint(1, 10)
            w = W().b(10 + box).b(c.id).b(len(items))
            for tid, qty in items:
                w.i(tid).i(qty * random.randint(1, 5))
            s.send(S_ENTITY, w.b(0))

    def notice(self):
        n = self.online()
        bosses = [c for c in self.characters.values() if c.boss and c.visible]
        line2 = ("Boss đang xuất hiện: " + ", ".join(c.name for c in bosses)) if bosses else "Chưa có boss nào"
        self.broadcast(S_NOTICE, W().utf("Máy chủ có %d người chơi" % n).utf(line2).h(100))

    def config_text(self, game_port):
        return ("[server]Máy chủ thử:127.0.0.1:%d:0[/server]"
                "[notify]Chào mừng đến máy chủ thử nghiệm;Đang có %d người chơi trực tuyến[/notify]"
                % (game_port, self.online()))


# ---------------------------------------------------------------- one client connection
class Session:
    def __init__(self, world, sock, addr):
        self.world, self.sock, self.addr = world, sock, "%s:%d" % addr
        self.key = None
        self.send_index = 0
        self.recv_index = 0
        self.send_lock = threading.Lock()
        self.player = None
        self.alive = True

    def read_exact(self, n):
        buf = b""
        while len(buf) < n:
            chunk = self.sock.recv(n - len(buf))
            if not chunk:
                raise EOFError
            buf += chunk
        return buf

    def decode(self, b):
        v = b ^ self.key[self.recv_index]
        self.recv_index = (self.recv_index + 1) % len(self.key)
        return v

    def read_message(self):
        cmd = self.read_exact(1)[0]
        if self.key is None:
            length = struct.unpack(">H", self.read_exact(2))[0]
            return struct.unpack(">b", bytes([cmd]))[0], self.read_exact(length)
        cmd = self.decode(cmd)
        hi = self.read_exact(1)[0]
        length = (self.decode(hi) << 8) | self.decode(self.read_exact(1)[0])
        data = bytes(self.decode(b) for b in self.read_exact(length))
        return struct.unpack(">b", bytes([cmd]))[0], data

    def send(self, cmd, w, plain=False):
        data = bytes(w.data)
        frame = bytearray([cmd & 0xFF, (len(data) >> 8) & 0xFF, len(data) & 0xFF]) + data
        with self.send_lock:
            if not self.alive:
                return
            if not plain:
                for k in range(len(frame)):
                    frame[k] ^= self.key[self.send_index]
                    self.send_index = (self.send_index + 1) % len(self.key)
            try:
                self.sock.sendall(frame)
            except OSError:
                self.alive = False

    def run(self):
        log("connect %s" % self.addr)
        try:
            while self.alive:
                cmd, data = self.read_message()
                if cmd == C_KEY:
                    if self.key is None:
                        key = bytes(random.randint(1, 255) for _ in range(random.randint(8, 16)))
                        self.send(C_KEY, W().b(len(key)).raw(key), plain=True)
                        self.key = key  # from here on every byte is coded, both directions
                        log("%s key exchange: %d key bytes" % (self.addr, len(key)))
                    continue
                if self.key is None:
                    log("%s command %d before the key exchange: ignored" % (self.addr, cmd))
                    continue
                try:
                    result = self.world.handle(self, cmd, R(data))
                except ValueError as e:
                    result = "command %d: bad payload (%s)" % (cmd, e)
                log("%s %s" % (self.addr, result))
        except (EOFError, OSError):
            pass
        finally:
            self.alive = False
            self.world.leave(self)
            try:
                self.sock.close()
            except OSError:
                pass
            log("disconnect %s%s" % (self.addr, " (%s)" % self.player.name if self.player else ""))


# ---------------------------------------------------------------- HTTP: the remote config text
def make_http(world, http_port, game_port):
    class ConfigHandler(http.server.BaseHTTPRequestHandler):
        def do_GET(self):
            body = world.config_text(game_port).encode("utf-8")
            self.send_response(200)
            self.send_header("Content-Type", "text/plain; charset=utf-8")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            log("http %s %s" % (self.client_address[0], fmt % args))

    httpd = http.server.ThreadingHTTPServer(("127.0.0.1", http_port), ConfigHandler)
    httpd.daemon_threads = True
    return httpd


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the game server (see stubs/README.md)")
    ap.add_argument("--port", type=int, default=14445)
    ap.add_argument("--http-port", type=int, default=8089)
    args = ap.parse_args()

    world = World()
    stop = threading.Event()

    def on_signal(signum, frame):
        stop.set()

    signal.signal(signal.SIGTERM, on_signal)
    signal.signal(signal.SIGINT, on_signal)

    listener = socket.socket(socket.AF_INET, socket.SOCK_STREAM)
    listener.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    listener.bind(("127.0.0.1", args.port))
    listener.listen(16)
    listener.settimeout(0.5)
    httpd = make_http(world, args.http_port, args.port)
    threading.Thread(target=httpd.serve_forever, daemon=True).start()

    def timer():
        n = 0
        while not stop.wait(1.0):
            n += 1
            world.tick(n)

    threading.Thread(target=timer, daemon=True).start()
    log("game server on 127.0.0.1:%d, config over http on 127.0.0.1:%d" % (args.port, args.http_port))

    while not stop.is_set():
        try:
            sock, addr = listener.accept()
        except socket.timeout:
            continue
        except OSError:
            break
        sock.settimeout(None)
        s = Session(world, sock, addr)
        with world.lock:
            world.sessions.append(s)
        threading.Thread(target=s.run, daemon=True).start()

    log("stopping")
    listener.close()
    httpd.shutdown()
    httpd.server_close()
    with world.lock:
        for s in list(world.sessions):
            s.alive = False
            try:
                s.sock.shutdown(socket.SHUT_RDWR)
                s.sock.close()
            except OSError:
                pass
    log("stopped")
    return 0


if __name__ == "__main__":
    sys.exit(main())
