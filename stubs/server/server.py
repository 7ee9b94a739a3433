#!/usr/bin/env python3
"""Stand-in for the app's own server, which can't be had: the endpoints of the Retrofit
interfaces PetApi (app.reward and app.dorneren.async) and the direct OkHttp calls (/einit,
/subscribe/wechat/items), with real per-user state. Standard library only.

    python3 stubs/server/server.py --port PORT [--data FILE]

Listens on 127.0.0.1. Every answer is {"ret": code, "msg": text, "result": ...}; ret 200 is
success (/einit carries "data" instead of "result", as InitConfigLoader reads it). A call that
needs a login and carries no known token gets HTTP 403. The user is the one whose token (from
/user/login) comes in the "token" header ("Authorization: Bearer ...", "tk" and "x-token" also
work). The catalogue (pets, skins, props, books, tasks, rewards, farm, shop items) is read from
catalogue.json beside this file; with --data the state is kept in that JSON file across runs.
Payments: orders are created, but every check answers unpaid, so nothing is ever bought there;
a user is VIP only where the saved state says so ("isVip": 1), which only a test writes.
Pet archives are made on request: plain frames, one solid shape each.
"""
import argparse
import hashlib
import io
import json
import os
import secrets
import struct
import threading
import time
import zipfile
import zlib
from datetime import date, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
CAT = json.load(open(os.path.join(HERE, "catalogue.json"), encoding="utf-8"))
PETS = {p["petCode"]: p for p in CAT["pets"]}
BOOKS = {b["code"]: b for b in CAT["books"]}
TASKS = {t["code"]: t for t in CAT["tasks"]}

# Server codes the app reacts to (ret values besides 200).
NOT_ENOUGH = 9013       # FarmUpgrade: not enough coins
NEED_PET = 9015         # BuyPropCoroutine: the pet must be owned first
OWNED = 9018            # already owned (callers treat it like success)
NOT_DONE = 9021         # task not completed yet
CLAIMED = 9022          # reward already taken
DONE = 9023             # task already completed
UNPAID = 9030           # payment check: not paid
BAD = 9000              # unknown item or missing parameter


class Fail(Exception):
    def __init__(self, ret, msg, http=200):
        super().__init__(msg)
        self.ret, self.msg, self.http = ret, msg, http


class Store:
    """All mutable state in one dict, saved to the --data file after each change."""

    def __init__(self, path):
        self.path, self.lock = path, threading.RLock()
        self.s = {"users": {}, "tokens": {}, "accounts": {}, "orders": {}, "nextId": 10001}
        if path and os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                self.s.update(json.load(f))

    def save(self):
        if self.path:
            tmp = self.path + ".tmp"
            with open(tmp, "w", encoding="utf-8") as f:
                json.dump(self.s, f, ensure_ascii=False, indent=1)
            os.replace(tmp, self.path)

    def login(self, kind, account, nick, avatar):
        key = kind + ":" + account
        uid = self.s["accounts"].get(key)
        if uid is None:
            uid = str(self.s["nextId"])
            self.s["nextId"] += 1
            self.s["accounts"][key] = uid
            pets = {p: {"skins": ["skin0"], "ads": {}} for p, d in PETS.items() if d.get("free")}
            self.s["users"][uid] = {
                "id": uid, "type": kind, "account": account, "nickName": nick or "User" + uid,
                "avatar": avatar or "", "coin": CAT["startCoin"], "created": int(time.time()),
                "pets": pets, "props": {}, "habits": {}, "moods": [], "drinks": [], "focus": [],
                "books": {"owned": [], "using": {}}, "tasks": {}, "sign": {"days": 0, "last": ""},
                "farm": {"level": 1, "last": int(time.time())}, "gifts": {}}
        user = self.s["users"][uid]
        if nick:
            user["nickName"] = nick
        if avatar:
            user["avatar"] = avatar
        token = secrets.token_hex(16)
        self.s["tokens"][token] = uid
        return user, token


def today():
    return date.today().isoformat()


def pay(user, amount):
    if user["coin"] < amount:
        raise Fail(NOT_ENOUGH, "not enough coins")
    user["coin"] -= amount


def need(params, *names):
    for n in names:
        if params.get(n) not in (None, ""):
            return str(params[n])
    raise Fail(BAD, "missing " + names[0])


# ---- views: the JSON shapes the app's models read -------------------------------------------

def url(host, path):
    return "http://%s%s" % (host, path)


def skin_view(host, pet, skin, owned):
    code = pet["petCode"]
    # The default skin comes with the pet and carries its price, as the details screen reads it.
    default = skin["code"] == "skin0"
    return {"code": skin["code"], "name": skin["name"], "enName": skin["name"],
            "amount": pet["amount"] if default else skin["amount"], "skinAdNum": skin["skinAdNum"],
            "isVip": skin["isVip"], "isOwned": owned or default,
            "showUrl": url(host, "/res/img/%s_%s_show.png" % (code, skin["code"])),
            "coverUrl": url(host, "/res/img/%s_%s_cover.png" % (code, skin["code"]))}


def prop_view(host, pet, prop, owned):
    img = url(host, "/res/img/%s_%s.png" % (pet["petCode"], prop["code"]))
    return {"id": int(hashlib.md5(prop["code"].encode()).hexdigest()[:5], 16),
            "code": prop["code"], "type": prop["type"], "amount": prop["amount"],
            "getMode": prop["getMode"], "isVip": 0, "isOwned": owned,
            "url": img, "preUrl": img, "textColor": "#333333"}


def pet_view(host, pet, user):
    mine = (user or {}).get("pets", {}).get(pet["petCode"], {"skins": []})
    code = pet["petCode"]
    owned = (user or {}).get("props", {}).get(code, [])
    # The desktop pet keeps the first skill and finger of these (PetInfo "skills" / "fingers").
    props = {t: [prop_view(host, pet, p, p["code"] in owned) for p in pet["props"] if p["type"] == t]
             for t in ("skill", "finger")}
    return {"petCode": code, "name": pet["name"], "enName": pet["name"],
            "imageName": pet["imageName"], "category": pet["category"], "amount": pet["amount"],
            "isVip": pet["isVip"], "isOwned": bool(mine["skins"]),
            "coverUrl": url(host, "/res/img/%s_cover.png" % code),
            "showUrl": url(host, "/res/img/%s_show.png" % code),
            "backgroundUrl": url(host, "/res/img/%s_background.png" % code),
            "zipUrl": url(host, "/res/pets/%s.zip?v=%s" % (code, CAT["resVersion"])),
            "zipUuid": "%s-%s" % (code, CAT["resVersion"]),
            "skills": props["skill"], "fingers": props["finger"],
            "fingerEffectIcon": props["finger"][0]["url"] if props["finger"] else "",
            "skins": [skin_view(host, pet, s, s["code"] in mine["skins"]) for s in pet["skins"]]}


def user_view(host, user, token):
    return {"id": user["id"], "nickName": user["nickName"], "avatar": user["avatar"],
            "loginToken": token, "coin": user["coin"], "experience": 0, "level": 1,
            "isVip": user.get("isVip", 0), "vipFinishAt": 0, "firstCharge": True,
            "isBeginner": 0 if user["gifts"].get("beginner") else 1,
            "isHabitExist": 1 if user["habits"] else 0, "showPet": next(iter(user["pets"]), ""),
            "todaySign": user["sign"]["last"] == today(),
            "pets": [pet_view(host, PETS[c], user) for c in user["pets"] if c in PETS],
            "props": [{"petCode": p, "code": c} for p, cs in user["props"].items() for c in cs]}


def book_view(host, book, user):
    books = (user or {}).get("books", {"owned": [], "using": {}})
    code = book["code"]
    use = books["using"].get(code)
    view = {"id": code, "code": code, "name": book["name"], "description": book["description"],
            "icon": url(host, "/res/img/%s_icon.png" % code),
            "cover": url(host, "/res/img/%s_cover.png" % code),
            "price": book["price"], "priceType": book["priceType"], "category": book["category"],
            "updateFreq": book["updateFreq"], "languages": book["languages"],
            "pageSize": len(book.get("pages", [])) or 1, "pageType": "text", "source": "",
            "owned": 1 if code in books["owned"] else 0, "using": 1 if use is not None else 0}
    if use is not None:
        # The two helper layers read these under different names.
        view.update(historyParam=use.get("historyType", ""), tihDate=use.get("historyType", ""),
                    horoscopeParam=use.get("zodiac", ""), horoscope=use.get("zodiac", ""))
    return view


def task_state(user, t):
    """Daily and extra tasks start over each day; beginner tasks never do."""
    st = user["tasks"].get(t["code"])
    if st is None or (t["kind"] != "beginner" and st["day"] != today()):
        st = user["tasks"][t["code"]] = {"progress": 0, "status": 1, "day": today()}
    return st


def task_view(user, t):
    st = task_state(user, t)
    return {"id": t["code"], "taskCode": t["code"], "reward": t["reward"],
            "progress": st["progress"], "maxCount": t["max"], "status": st["status"],
            "config": {"maxCount": t["max"]}}


def task_result(user, t):
    st = task_state(user, t)
    view = task_view(user, t)
    view.update(completed=st["status"] >= 2, hasReward=st["status"] < 3,
                reward={"amount": t["reward"], "coin": t["reward"]})
    return view


def farm_view(user):
    f, cfg = user["farm"], CAT["farm"]
    lv = cfg["levels"][f["level"] - 1]
    elapsed = int(time.time()) - f["last"]
    bubbles = min(cfg["maxBubbles"], elapsed // cfg["bubbleSeconds"])
    full = bubbles >= cfg["maxBubbles"]
    countdown = 0 if full else cfg["bubbleSeconds"] - elapsed % cfg["bubbleSeconds"]
    # "level" is the bubble count (the app treats 10 as full); the farm's own level is info.level.
    return {"level": bubbles, "progress": bubbles, "isFull": full,
            "countdown": countdown, "delay": countdown * 1000,
            "info": {"level": f["level"], "yuanqi": lv["perHour"], "perHour": lv["perHour"],
                     "upgradeCost": lv["upgradeCost"], "maxLevel": len(cfg["levels"])}}


def sign_view(user):
    s, rewards = user["sign"], CAT["signRewards"]
    yesterday = (date.today() - timedelta(days=1)).isoformat()
    days = s["days"] if s["last"] in (today(), yesterday) else 0
    done = (days - 1) % 7 + 1 if days and s["last"] == today() else days % 7
    return {"continuousDays": days, "signedDays": days, "todayChecked": s["last"] == today(),
            "records": [{"day": i + 1, "coin": r, "amount": r, "signed": i < done}
                        for i, r in enumerate(rewards)]}


# ---- endpoints: fn(ctx) -> result; ctx has user, params, host -------------------------------

def login(c):
    kind = need(c.params, "type").upper()
    code = need(c.params, "businessCode")
    nick = avatar = ""
    try:  # Google and Facebook send JSON {nickname, avatar, account}; others an opaque code.
        body = json.loads(code)
        account = str(body.get("account") or body.get("id") or body.get("openId") or code)
        nick = body.get("nickname") or body.get("nickName") or ""
        avatar = body.get("avatar") or ""
    except (ValueError, AttributeError):
        account = code
    user, token = c.store.login(kind, account, nick, avatar)
    return user_view(c.host, user, token)


def logout(c):
    c.store.s["tokens"].pop(c.params.get("tk") or c.token or "", None)


def purchase_pet(c):
    pet, skin = find_skin(c)
    mine = c.user["pets"].get(pet["petCode"])
    if mine and skin["code"] in mine["skins"]:
        raise Fail(OWNED, "already owned")
    pay(c.user, (0 if mine else pet["amount"]) + skin["amount"])
    c.user["pets"].setdefault(pet["petCode"], {"skins": [], "ads": {}})
    add_skin(c.user, pet, skin["code"])
    return {"petCode": pet["petCode"], "skinCode": skin["code"], "kind": 1 if mine else 2,
            "coin": c.user["coin"]}


def unlock_skin(c):
    """Unlock by watching ads: each call counts one ad; the skin is owned once skinAdNum is met."""
    pet, skin = find_skin(c)
    mine = c.user["pets"].get(pet["petCode"])
    if mine is None:
        raise Fail(NEED_PET, "pet not owned")
    if skin["code"] in mine["skins"]:
        raise Fail(OWNED, "already owned")
    if skin["skinAdNum"] <= 0:
        raise Fail(BAD, "this skin is not unlocked by ads")
    seen = mine["ads"][skin["code"]] = mine["ads"].get(skin["code"], 0) + 1
    if seen >= skin["skinAdNum"]:
        add_skin(c.user, pet, skin["code"])
    return {"petCode": pet["petCode"], "skinCode": skin["code"], "watched": seen,
            "need": skin["skinAdNum"], "unlocked": seen >= skin["skinAdNum"]}


def find_skin(c):
    pet = PETS.get(need(c.params, "petCode"))
    skins = {s["code"]: s for s in (pet or {}).get("skins", [])}
    code = c.params.get("skinCode") or "skin0"
    if pet is None or code not in skins:
        raise Fail(BAD, "no such pet or skin")
    return pet, skins[code]


def add_skin(user, pet, code):
    mine = user["pets"].setdefault(pet["petCode"], {"skins": [], "ads": {}})
    if "skin0" not in mine["skins"]:
        mine["skins"].append("skin0")
    if code not in mine["skins"]:
        mine["skins"].append(code)


def check_user_pet(c):
    pet = PETS.get(need(c.params, "petCode"))
    mine = c.user["pets"].get(pet["petCode"] if pet else "")
    skin = c.params.get("skinCode") or "skin0"
    # Seconds left: -1 is for ever, 0 is not owned (no purchase here ever expires).
    return {"petRemainingSeconds": -1 if mine else 0,
            "skinRemainingSeconds": -1 if mine and skin in mine["skins"] else 0}


def find_prop(c, field):
    pet = PETS.get(need(c.params, "petCode"))
    code = need(c.params, field)
    prop = next((p for p in (pet or {}).get("props", []) if p["code"] == code), None)
    if prop is None:
        raise Fail(BAD, "no such item")
    return pet, prop


def buy_prop(c, field, free):
    pet, prop = find_prop(c, field)
    if pet["petCode"] not in c.user["pets"]:
        raise Fail(NEED_PET, "pet not owned")
    owned = c.user["props"].setdefault(pet["petCode"], [])
    if prop["code"] in owned:
        raise Fail(OWNED, "already owned")
    if not free:
        pay(c.user, prop["amount"])
    owned.append(prop["code"])
    return {"petCode": pet["petCode"], "code": prop["code"], "coin": c.user["coin"]}


def check_prop(c):
    pet, prop = find_prop(c, "code")
    owned = prop["code"] in c.user["props"].get(pet["petCode"], [])
    return {"value": 1 if owned else 0, "isOwned": owned}


def pet_info(c):
    pet = PETS.get(need(c.params, "petCode"))
    if pet is None:
        raise Fail(BAD, "no such pet")
    owned = c.user["props"].get(pet["petCode"], [])
    props = {t: [prop_view(c.host, pet, p, p["code"] in owned)
                 for p in pet["props"] if p["type"] == t]
             for t in ("wallpaper", "avatar", "dialog", "finger")}
    view = pet_view(c.host, pet, c.user)
    view.update(price=pet["amount"], firstProps=props["wallpaper"], secondProps=props["avatar"],
                thirdProps=props["dialog"], fingerTasks=props["finger"],
                pendingFingerTasks=[p for p in props["finger"] if not p["isOwned"]])
    return view


def dialog_style(c):
    """The talk-bubble styles of the pet's dialog skins the user owns, newest first (the one in
    use); empty when the user owns none, and the app keeps its saved style."""
    pet = PETS.get(need(c.params, "petCode"))
    if pet is None:
        raise Fail(BAD, "no such pet")
    owned = c.user["props"].get(pet["petCode"], [])
    styles = [prop_view(c.host, pet, p, True) for p in pet["props"]
              if p["type"] == "dialog" and p["code"] in owned]
    styles.sort(key=lambda v: owned.index(v["code"]), reverse=True)
    return {"styles": [{"background": v["url"], "border": v["preUrl"], "textColor": v["textColor"]}
                       for v in styles]}


def save_keyed(c, name):
    """Habits are upserted by their own "id"; a new one gets an id from the server."""
    item = dict(c.body)
    item["id"] = str(item.get("id") or secrets.token_hex(8))
    c.user[name][item["id"]] = item
    return item


def delete_habit(c):
    if c.user["habits"].pop(str(c.body.get("id", "")), None) is None:
        raise Fail(BAD, "no such habit")


def save_record(c, name):
    item = dict(c.body, createTime=int(time.time() * 1000))
    c.user[name].append(item)
    return item


def extend_feel(c):
    """FunctionsViewModel.extendFeelingTime: the shown pet stays fed for "minutes" more, counted
    from now or from the end of the time it has, whichever is later."""
    minutes = int(need(c.params, "minutes"))
    feel = c.user.setdefault("feel", {"fedDate": 0})
    feel["fedDate"] = max(feel["fedDate"], int(time.time() * 1000)) + minutes * 60000
    return {"petCode": next(iter(c.user["pets"]), ""), "fedDate": feel["fedDate"], "mood": 1}


def drink_day(c, day):
    recs = [d for d in c.user["drinks"] if d["date"] == day]
    total = sum(d["volume"] for d in recs)
    return {"date": day, "total": total, "drinkCount": total, "records": recs}


def record_drink(c):
    volume = int(need(c.params, "volume"))
    if volume <= 0:
        raise Fail(BAD, "volume must be positive")
    c.user["drinks"].append({"volume": volume, "date": today(), "time": int(time.time() * 1000)})
    return drink_day(c, today())


def find_book(code):
    if code not in BOOKS:
        raise Fail(BAD, "no such book")
    return BOOKS[code]


def book_code(body):
    keys = ("bookCode", "code", "bookId", "id")
    return str(next((body[k] for k in keys if body.get(k)), ""))


def books_list(c, pick):
    return [book_view(c.host, b, c.user) for b in CAT["books"] if pick(b["code"])]


def all_books(c):
    def books_of(cat):
        return books_list(c, lambda k: BOOKS[k]["category"] == cat["code"])
    return [{"category": cat, "books": books_of(cat)} for cat in CAT["bookCategories"]]


def quotes(c):
    return [{"text": t} for t in find_book(need(c.params, "bookCode")).get("pages", [])]


def task_list(kind):
    return lambda c: [task_view(c.user, t) for t in CAT["tasks"] if t["kind"] == kind]


def market(c):
    cat = c.params.get("category", "all")
    return [pet_view(c.host, p, c.user) for p in CAT["pets"] if cat in ("all", p["category"])]


def buy_book(c):
    book = find_book(book_code(c.body))
    owned = c.user["books"]["owned"]
    if book["code"] in owned:
        raise Fail(OWNED, "already owned")
    if book["priceType"] == "member":
        raise Fail(BAD, "members only")
    pay(c.user, book["price"])
    owned.append(book["code"])
    return {"code": book["code"], "coin": c.user["coin"]}


def unlock_book(c):
    book = find_book(need(c.params, "bookCode"))
    if book["code"] in c.user["books"]["owned"]:
        raise Fail(OWNED, "already owned")
    if book["priceType"] != "free":   # no one is a member here; priced books go via /item/purchase
        raise Fail(BAD, "this book is not free")
    c.user["books"]["owned"].append(book["code"])


def activate_book(c):
    book = find_book(book_code(c.body))
    books = c.user["books"]
    if book["code"] not in books["owned"]:
        if book["priceType"] != "free":
            raise Fail(BAD, "book not owned")
        books["owned"].append(book["code"])
    books["using"][book["code"]] = {
        "historyType": str(c.body.get("historyType") or book.get("historyType") or ""),
        "zodiac": str(c.body.get("zodiac") or book.get("zodiac") or "")}


def deactivate_book(c):
    c.user["books"]["using"].pop(find_book(book_code(c.body))["code"], None)


def horoscope(c):
    sign = need(c.params, "code")
    words = CAT["horoscope"]
    seed = int(hashlib.md5((sign + today()).encode()).hexdigest(), 16)
    keys = ["profession", "emotions", "health", "luck", "travel", "personalLife"]
    detail = {k: words[(seed >> (4 * i)) % len(words)] for i, k in enumerate(keys)}
    return {"zodiac": sign, "date": today(), "detail": detail, "details": detail}


def find_task(c):
    t = TASKS.get(need(c.params, "taskCode"))
    if t is None:
        raise Fail(BAD, "no such task")
    return t


def complete_task(c):
    t = find_task(c)
    st = task_state(c.user, t)
    if st["status"] >= 2:
        raise Fail(DONE, "already completed")
    st["progress"] += 1
    if st["progress"] >= t["max"]:
        st["status"] = 2
        if t["kind"] == "extra":   # extra rewards are paid as soon as they are earned
            c.user["coin"] += t["reward"]
            st["status"] = 3
    return task_result(c.user, t)


def claim_task(c):
    t = find_task(c)
    st = task_state(c.user, t)
    if st["status"] == 3:
        raise Fail(CLAIMED, "reward already taken")
    if st["status"] != 2 and t["kind"] != "extra":
        raise Fail(NOT_DONE, "task not completed")
    c.user["coin"] += t["reward"]
    st.update(status=3, progress=t["max"])
    return task_result(c.user, t)


def sign_in(c):
    s = c.user["sign"]
    if s["last"] == today():
        raise Fail(CLAIMED, "already signed today")
    s["days"] = sign_view(c.user)["continuousDays"] + 1
    s["last"] = today()
    reward = CAT["signRewards"][(s["days"] - 1) % 7]
    c.user["coin"] += reward
    return {"day": s["days"], "amount": reward, "coin": reward, "rewardCoins": reward,
            "balance": c.user["coin"]}


def beginner_info(c):
    got = bool(c.user and c.user["gifts"].get("beginner"))
    n = CAT["beginnerGift"]
    return {"amount": n, "count": n, "coin": n, "received": got, "available": not got}


def beginner_get(c):
    if c.user["gifts"].get("beginner"):
        raise Fail(CLAIMED, "already received")
    c.user["gifts"]["beginner"] = True
    c.user["coin"] += CAT["beginnerGift"]
    return beginner_info(c)


def login_gift_info(c):
    g = CAT["loginGift"]
    pet = PETS[g["petCode"]]
    ok = not c.user["gifts"].get("login") and g["petCode"] not in c.user["pets"]
    return {"available": ok, "hasRewardPet": ok, "title": g["title"], "subtitle": g["subtitle"],
            "price": str(pet["amount"]), "petCode": pet["petCode"], "skinCode": g["skinCode"],
            "imageUrl": url(c.host, "/res/img/%s_show.png" % pet["petCode"])}


def login_gift_get(c):
    if not login_gift_info(c)["available"]:
        raise Fail(CLAIMED, "already received")
    g = CAT["loginGift"]
    c.user["gifts"]["login"] = True
    add_skin(c.user, PETS[g["petCode"]], g["skinCode"])
    return pet_view(c.host, PETS[g["petCode"]], c.user)


def collect_bubbles(c):
    view = farm_view(c.user)
    n = view["level"] if c.params.get("type", "all") == "all" else min(1, view["level"])
    if n == 0:
        raise Fail(BAD, "nothing to collect")
    f = c.user["farm"]
    f["last"] = int(time.time()) if n == view["level"] else f["last"] + CAT["farm"]["bubbleSeconds"]
    amount = n * view["info"]["perHour"]
    c.user["coin"] += amount
    return {"amount": amount, "coin": c.user["coin"]}


def upgrade_farm(c):
    f = c.user["farm"]
    if f["level"] >= len(CAT["farm"]["levels"]):
        raise Fail(BAD, "farm at top level")
    pay(c.user, CAT["farm"]["levels"][f["level"] - 1]["upgradeCost"])
    f["level"] += 1
    return {"currentLevel": f["level"]}


def pay_items(c):
    items = CAT["paymentItems"]
    return {"firstItem": dict(items[0], firstCharge=True), "items": items}


def new_order(c, item_id, kind):
    order_id = "ord%d%s" % (int(time.time()), secrets.token_hex(3))
    c.store.s["orders"][order_id] = {"user": c.user["id"], "itemId": item_id, "kind": kind,
                                     "status": "unpaid", "created": int(time.time())}
    return order_id


def prepay(c):
    item_id = need(c.params, "itemId")
    item = next((i for i in CAT["paymentItems"] if i["id"] == item_id), None)
    if item is None:
        raise Fail(BAD, "no such item")
    oid = new_order(c, item_id, "wechat")
    return {"orderId": oid, "itemId": item_id, "totalFee": item["totalFee"], "status": "unpaid",
            "appid": "stub", "partnerid": "stub", "prepayid": oid, "package": "Sign=WXPay",
            "noncestr": secrets.token_hex(8), "timestamp": str(int(time.time())), "sign": ""}


def check_payment(c):
    """Google purchase and subscription checks: recorded, and always unpaid."""
    item = str(c.body.get("productId") or c.body.get("orderId") or c.body.get("skuId") or "")
    new_order(c, item, "google")
    raise Fail(UNPAID, "unpaid")


# path -> (auth, handler). auth: "required" (403 without a known token), "optional", "none".
ROUTES = {
    "/user/login": ("none", login),
    "/user/logout": ("none", logout),
    "/user/info": ("required", lambda c: user_view(c.host, c.user, c.token)),
    "/pet/market/v2": ("optional", market),
    "/pet/purchase": ("required", purchase_pet),
    "/user_skin/unlock": ("required", unlock_skin),
    "/userpet/check": ("required", check_user_pet),
    "/pet/info/get": ("required", pet_info),
    "/pet/info/purchase": ("required", lambda c: buy_prop(c, "petInfoCode", False)),
    "/petinfo/unlock": ("required", lambda c: buy_prop(c, "code", True)),
    "/petinfo/check": ("required", check_prop),
    "/pet/dialog/style": ("required", dialog_style),
    "/pet/feel/extend": ("required", extend_feel),
    "/habit/save": ("required", lambda c: save_keyed(c, "habits")),
    "/habit/get": ("required", lambda c: list(c.user["habits"].values())),
    "/habit/delete": ("required", delete_habit),
    "/mood/save": ("required", lambda c: save_record(c, "moods")),
    "/mood/get": ("required", lambda c: c.user["moods"]),
    "/focus/save": ("required", lambda c: save_record(c, "focus")),
    "/focus/get": ("required", lambda c: c.user["focus"]),
    "/drink/record": ("required", record_drink),
    "/drink/history": ("required", lambda c: drink_day(c, c.params.get("date") or today())),
    "/book/list/all": ("optional", all_books),
    "/book/list/my": ("required", lambda c: books_list(c, lambda k: k in c.user["books"]["owned"])),
    "/book/list/active": ("required", lambda c: books_list(c, lambda k: k in c.user["books"]["using"])),
    "/book/get": ("required",
                  lambda c: book_view(c.host, find_book(need(c.params, "bookCode")), c.user)),
    "/book/unlock": ("required", unlock_book),
    "/item/purchase": ("required", buy_book),
    "/book/active": ("required", activate_book),
    "/book/deActive": ("required", deactivate_book),
    "/book/quotes": ("required", quotes),
    "/book/today_in_history": ("required", lambda c: CAT["history"]),
    "/book/daily_horoscope": ("required", horoscope),
    "/task/list": ("required", task_list("daily")),
    "/task/beginner/list": ("required", task_list("beginner")),
    "/task/complete": ("required", complete_task),
    "/task/status": ("required", lambda c: task_result(c.user, find_task(c))),
    "/task/reward": ("required", claim_task),
    "/user/sign/v1": ("required", sign_in),
    "/user/sign/record/v1": ("required", lambda c: sign_view(c.user)),
    "/user/beginner/gift/info": ("optional", beginner_info),
    "/user/beginner/gift/get": ("required", beginner_get),
    "/user/loginGift/info": ("required", login_gift_info),
    "/user/loginGift/get": ("required", login_gift_get),
    "/factory/status/v2": ("required", lambda c: farm_view(c.user)),
    "/factory/getBubble/v2": ("required", collect_bubbles),
    "/factory/upgrade": ("required", upgrade_farm),
    # The app shows one banner at most: the first of the catalogue's, or none.
    "/config/ad/banner": ("optional", lambda c: next(iter(CAT["banners"]), None)),
    "/config/ad/abroad": ("none", lambda c: {"adList": CAT["adList"]}),
    "/config/risk": ("none", lambda c: {"risk": 0}),
    "/common/qq/group": ("none", lambda c: CAT["qqGroup"]),
    "/payment/items": ("none", pay_items),
    "/payment/google/items": ("none", pay_items),
    "/subscribe/google/items": ("required", lambda c: CAT["subscriptionItems"]),
    "/subscribe/wechat/items": ("none", lambda c: CAT["subscriptionItems"]),
    "/payment/wechat/prepay": ("required", prepay),
    "/payment/google/check": ("required", check_payment),
    "/subscribe/google/check/receipt": ("required", check_payment),
}


# ---- placeholder images and pet archives ----------------------------------------------------

def png(size, rgb, shape="square"):
    """An RGBA PNG of one solid shape (square, circle or triangle) on a clear ground."""
    rows = []
    for y in range(size):
        row = bytearray(b"\0")   # filter type 0
        for x in range(size):
            dx, dy = x - size / 2 + 0.5, y - size / 2 + 0.5
            inside = {"circle": dx * dx + dy * dy <= (size * 0.45) ** 2,
                      "triangle": y >= size * 0.1 and abs(dx) <= (y - size * 0.1) / 1.8,
                      "square": abs(dx) <= size * 0.4 and abs(dy) <= size * 0.4}[shape]
            row += bytes(rgb) + b"\xff" if inside else b"\0\0\0\0"
        rows.append(bytes(row))

    def chunk(kind, data):
        crc = struct.pack(">I", zlib.crc32(kind + data))
        return struct.pack(">I", len(data)) + kind + data + crc
    head = struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", head)
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))


def colour(name):
    h = hashlib.md5(name.encode()).digest()
    return h[0] // 2 + 64, h[1] // 2 + 64, h[2] // 2 + 64


def hex_rgb(text):
    return tuple(int(text.lstrip("#")[i:i + 2], 16) for i in (0, 2, 4))


# Folders PetAssets/ActionToFile read under <petCode>/<skinCode>/: plain action folders,
# grouped ones (one subfolder per variant), and skill/<type>/ with an icon.png.
ACTIONS = ["default", "touch", "drop", "land", "left", "goleft", "absorbleft", "show"]
GROUPS = ["click", "expression", "pose"]
SKILLS = ["type0", "type1"]
ZIPS = {}


def pet_zip(pet):
    key = (pet["petCode"], CAT["resVersion"])
    if key not in ZIPS:
        buf = io.BytesIO()
        base = hex_rgb(pet.get("color", "#888888"))
        with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
            for n, skin in enumerate(pet["skins"]):
                rgb = tuple(min(255, v + 40 * n) for v in base)
                root = "%s/%s/" % (pet["petCode"], skin["code"])
                frames = [png(96, rgb, s) for s in ("circle", "square", "circle", "triangle")]
                dirs = ACTIONS + ["%s/1" % g for g in GROUPS] + ["skill/%s" % s for s in SKILLS]
                for d in dirs:
                    for i, frame in enumerate(frames, 1):
                        z.writestr(root + "%s/%d.png" % (d, i), frame)
                for s in SKILLS:
                    z.writestr(root + "skill/%s/icon.png" % s, png(48, rgb, "triangle"))
                z.writestr(root + "effect/1.png", png(96, (255, 255, 255), "circle"))
        ZIPS[key] = buf.getvalue()
    return ZIPS[key]


# ---- HTTP -----------------------------------------------------------------------------------

class Ctx:
    def __init__(self, store, host, params, body, token):
        self.store, self.host, self.params, self.body, self.token = store, host, params, body, token
        self.user = store.s["users"].get(store.s["tokens"].get(token or "", ""))


class Handler(BaseHTTPRequestHandler):
    store = None

    def do_GET(self):
        self.handle_any()

    do_POST = do_GET

    def send(self, status, body, kind="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_any(self):
        parts = urlsplit(self.path)
        path = "/" + parts.path.strip("/").replace("//", "/")   # PayFragment's URL has "//"
        params = {k: v[0] for k, v in parse_qs(parts.query).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = {}
        if raw:
            if "json" in (self.headers.get("Content-Type") or "") or raw[:1] in (b"{", b"["):
                try:
                    body = json.loads(raw.decode("utf-8"))
                except ValueError:
                    body = {}
                body = body if isinstance(body, dict) else {}
            else:
                params.update({k: v[0] for k, v in parse_qs(raw.decode("utf-8")).items()})
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port

        if path.startswith("/res/img/"):
            name = path.rsplit("/", 1)[-1]
            return self.send(200, png(64, colour(name)), "image/png")
        if path.startswith("/res/pets/") and path.endswith(".zip"):
            pet = PETS.get(path[len("/res/pets/"):-4])
            if pet is None:
                return self.send(404, {"ret": 404, "msg": "no such pet"})
            return self.send(200, pet_zip(pet), "application/zip")
        if path == "/einit":
            return self.send(200, {"ret": 200, "msg": "success", "data": CAT["einit"]})

        route = ROUTES.get(path)
        if route is None:
            return self.send(404, {"ret": 404, "msg": "not found"})
        auth, fn = route
        token = self.headers.get("token") or self.headers.get("x-token") or self.headers.get("tk")
        bearer = self.headers.get("Authorization") or ""
        token = token or (bearer[7:] if bearer.lower().startswith("bearer ") else bearer)
        with self.store.lock:
            ctx = Ctx(self.store, host, params, body, token)
            try:
                if auth == "required" and ctx.user is None:
                    raise Fail(403, "not logged in", http=403)
                result = fn(ctx)
                self.store.save()
                self.send(200, {"ret": 200, "msg": "success", "result": result})
            except Fail as e:
                self.store.save()   # a refused payment check still records its order
                self.send(e.http, {"ret": e.ret, "msg": e.msg})


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's server.")
    ap.add_argument("--port", type=int, required=True)
    ap.add_argument("--data", help="JSON file that keeps the state between runs")
    args = ap.parse_args()
    Handler.store = Store(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("serving on http://127.0.0.1:%d" % args.port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
