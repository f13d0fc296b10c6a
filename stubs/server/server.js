// Stand-in for the app's backend, written from the app's own calls (LorderelAPI, the models, SocketManager,
// AppleActivity): the REST API under /api/v1 (https://api.fitness-service.example), the Apple sign-in page
// (https://api.sample-fitness.example/api/v1/oauth/apple/), media under /media, all on one HTTPS port, and the
// socket.io 2.x server (https://api.app-server.example:85). Everything is kept in memory, seeded at start.
// Usage: node server.js <dir>   (<dir> holds server.key and server.crt; env HTTPS_PORT=443 SOCKET_PORT=85 BIND_ADDRESS=127.0.0.1); start.sh
// makes the certificate, truststore and hosts file and starts it. Seed: user@example.com, member@example.com and
// carla@example.com / secret123, protected live class 4 secret LAB2024. No user is seeded with a subscription and no
// promo code is seeded: paid access comes only from a purchase (POST payment/iap/android) or from a test's own call to
// the hooks POST /api/v1/_admin/subscribe {email, months} and POST /api/v1/_admin/promocode {promocode, months}.
// Test hooks (no auth): POST /api/v1/_admin/reset, POST /api/v1/_admin/live-video/{id}/status {status_id},
// POST /api/v1/_admin/live-video/{id}/pause {pause: minutes|null}, POST /api/v1/_admin/live-class/{id}/copies {count, with?: {field: value}},
// POST /api/v1/_admin/tip/{id}/copies {count},
// GET /api/v1/_admin/state.
// media/clip.mp4 and media/clip.ts: one 2-second 64x64 solid-colour H.264 clip, made here with
//   ffmpeg -f lavfi -i color=c=0x2e6fd8:s=64x64:r=10:d=2 -c:v libx264 -profile:v baseline -pix_fmt yuv420p -g 10 -movflags +faststart clip.mp4
//   ffmpeg -i clip.mp4 -c copy -bsf:v h264_mp4toannexb -f mpegts clip.ts
'use strict';
const fs = require('fs'), path = require('path'), https = require('https'), crypto = require('crypto'), zlib = require('zlib');
const express = require('express'), multer = require('multer'), socketio = require('socket.io');

const BASE = process.env.PUBLIC_URL || 'https://api.fitness-service.example';
const MEDIA = path.join(__dirname, 'media');
const DAY = 86400;
const LIVE_STATES = [2, 3, 4]; // LiveClassVideo.Status STARTED, LIVE, CONNECTION_BROKEN (1-based)
const COMPLETE = 11, PENDING = 1;

const now = () => Math.floor(Date.now() / 1000);
const iso = (sec) => new Date(sec * 1000).toISOString();
const day = (offset) => new Date(Date.now() + offset * DAY * 1000).toISOString().slice(0, 10);
const rid = (n = 20) => crypto.randomBytes(n).toString('hex');
const hashPw = (p) => crypto.createHash('sha256').update('stand-in:' + p).digest('hex');
const img = (name) => `${BASE}/media/img/${name}.png`;
const hls = (name) => `${BASE}/media/hls/${name}.m3u8`;
const mp4 = (name) => `${BASE}/media/video/${name}.mp4`;
const userDefaults = () => ({ photo: null, role_id: 1, email_notifications_enabled: true, proficiency_level_id: null, country_id: null,
  state_id: null, city_string: null, dob: null, gender_id: null, ends_at: null, on_trial: false, can_use_trial: true });
const named = (list) => list.map(([id, name]) => ({ id, name }));

// ---------------------------------------------------------------- seed data
function seed() {
  const t = now();
  const user = (id, first_name, last_name, email, extra) => Object.assign(userDefaults(), {
    id, first_name, last_name, email, pw: hashPw('secret123'), has_password: true, email_verified: true }, extra);
  const dict = {
    categories: [
      { id: 1, name: 'Salsa', image_mobile: img('category-1'), instructors_only: false, levels_name: 'Levels', levels: [
        { id: 1, name: 'Beginner', image_mobile: img('level-1') }, { id: 2, name: 'Intermediate', image_mobile: img('level-2') },
        { id: 3, name: 'Advanced', image_mobile: img('level-3') }] },
      { id: 2, name: 'Bachata', image_mobile: img('category-2'), instructors_only: false, levels_name: 'Levels', levels: [
        { id: 4, name: 'Beginner', image_mobile: img('level-4') }, { id: 5, name: 'Improver', image_mobile: img('level-5') }] },
      { id: 3, name: 'Kizomba', image_mobile: img('category-3'), instructors_only: false, levels_name: 'Stages', levels: [
        { id: 6, name: 'Foundation', image_mobile: img('level-6') }] },
      { id: 4, name: 'Masterclasses', image_mobile: img('category-4'), instructors_only: true, levels_name: null, levels: [] },
    ],
    class_types: named([[1, 'Partnerwork'], [2, 'Footwork'], [3, 'Styling']]),
    instructors: [
      { id: 1, first_name: 'Elena', last_name: 'Cruz', photo: img('instructor-1'), subprofile: null, bio: 'Salsa On1 teacher and performer.' },
      { id: 2, first_name: 'Diego', last_name: 'Ramos', photo: img('instructor-2'), subprofile: null, bio: 'Bachata and salsa instructor.' },
      { id: 3, first_name: 'Marco', last_name: 'Rossi', photo: img('instructor-3'), bio: 'Dance couple teaching musicality.',
        subprofile: { id: 5, first_name: 'Sofia', last_name: 'Bianchi', photo: img('instructor-5'), subprofile: null, bio: null } },
      { id: 4, first_name: 'Lina', last_name: 'Park', photo: img('instructor-4'), subprofile: null, bio: 'Kizomba and footwork coach.' },
    ],
    difficulty_levels: named([[1, 'Easy'], [2, 'Medium'], [3, 'Hard']]),
    genders: named([[1, 'Male'], [2, 'Female'], [3, 'Other']]),
    countries: named([[1, 'United States'], [2, 'Spain'], [3, 'Germany']]),
    states: named([[1, 'California'], [2, 'New York'], [3, 'Texas']]),
    cities: [{ id: 1, state_id: 1, name: 'Los Angeles' }, { id: 2, state_id: 1, name: 'San Francisco' },
      { id: 3, state_id: 2, name: 'New York City' }, { id: 4, state_id: 3, name: 'Austin' }],
    proficiency_level: named([[1, 'Beginner'], [2, 'Social dancer'], [3, 'Professional']]),
  };
  // videos: [id, title, week, status_id, start offset (s), free]
  const live = (id, title, o, vids) => Object.assign({
    id, title, description: `${title}: a weekly live class.`, image: img(`live-class-${id}`), protected: false, secret: null,
    deactivated: false, free: false, weeks: vids.length,
    videos: vids.map(([vid, vtitle, week, status_id, off, free]) => ({
      id: vid, title: vtitle, description: `Week ${week}: ${vtitle}.`, image: img(`live-video-${vid}`), week, status_id,
      start_datetime: t + off, end_datetime: t + off + 3600, free: !!free, paused_at: null, pause: null,
      difficulty_level_id: o.difficulty_level_id })),
  }, o);
  const liveClasses = [
    live(1, 'Salsa On1 Foundations', { category_id: 1, level_id: 1, instructor_id: 1, class_type_id: 1, difficulty_level_id: 1, start_date: day(-7), end_date: day(21) }, [
      [101, 'Basic step and timing', 1, COMPLETE, -7 * DAY, true], [102, 'Cross body lead', 2, 3, -600],
      [103, 'Inside and outside turns', 3, PENDING, 7 * DAY], [104, 'Putting it together', 4, PENDING, 14 * DAY]]),
    live(2, 'Bachata Sensual Series', { category_id: 2, level_id: 4, instructor_id: 2, class_type_id: 1, difficulty_level_id: 2, start_date: day(10), end_date: day(38) }, [
      [201, 'Body waves', 1, PENDING, 10 * DAY], [202, 'Head rolls', 2, PENDING, 17 * DAY],
      [203, 'Dips', 3, PENDING, 24 * DAY], [204, 'Choreography', 4, PENDING, 31 * DAY]]),
    live(3, 'Salsa Shines Archive', { category_id: 1, level_id: 1, instructor_id: 1, class_type_id: 2, difficulty_level_id: 1, start_date: day(-60), end_date: day(-32), free: true }, [
      [301, 'Suzie Q', 1, COMPLETE, -60 * DAY], [302, 'Cross step', 2, COMPLETE, -53 * DAY],
      [303, 'Mambo shines', 3, COMPLETE, -46 * DAY], [304, 'Shine routine', 4, COMPLETE, -39 * DAY]]),
    live(4, 'Private Salsa Lab', { category_id: 1, level_id: 2, instructor_id: 2, class_type_id: 1, difficulty_level_id: 2, start_date: day(-3), end_date: day(25), protected: true, secret: 'LAB2024' }, [
      [401, 'Lab session one', 1, COMPLETE, -3 * DAY], [402, 'Lab session two', 2, PENDING, 4 * DAY]]),
    live(5, 'Musicality Masterclass', { category_id: 4, level_id: null, instructor_id: 3, class_type_id: 3, difficulty_level_id: 3, start_date: day(-90), end_date: day(-62) }, [
      [501, 'Hearing the clave', 1, COMPLETE, -90 * DAY], [502, 'Playing with breaks', 2, COMPLETE, -83 * DAY]]),
    live(6, 'Kizomba Connection', { category_id: 3, level_id: 6, instructor_id: 4, class_type_id: 1, difficulty_level_id: 1, start_date: day(-40), end_date: day(-12) }, [
      [601, 'Walking together', 1, COMPLETE, -40 * DAY], [602, 'Saidas', 2, 8, -33 * DAY]]),
  ];
  // moves: [id, title, duration_sec, free]
  const rec = (id, title, o, groups) => Object.assign({
    id, title, description: `${title} with step-by-step moves.`, thumbnail: img(`class-${id}`), photo: img(`class-photo-${id}`),
    video_url: hls(`class-${id}`), views: 0, free: false,
    groups: groups.map(([gid, name, moves], i) => ({ id: gid, name, sort_num: i + 1, moves: moves.map(([mid, mtitle, duration_sec, free]) => ({
      id: mid, title: mtitle, thumbnail: img(`move-${mid}`), video_url: hls(`move-${mid}`), duration_sec, free: !!free })) })),
  }, o);
  const recorded = [
    rec(1, 'Salsa Basic Step', { category_id: 1, instructor_id: 1, class_type_id: 1, difficulty_level_id: 1, created_at: day(-3), free: true },
      [[1, 'Warm-up', [[1, 'Side basic', 30], [2, 'Back basic', 25]]], [2, 'Combination', [[3, 'Cross body lead', 40]]]]),
    rec(2, 'Salsa Turns', { category_id: 1, instructor_id: 2, class_type_id: 1, difficulty_level_id: 2, created_at: day(-40) },
      [[3, 'Turns', [[4, 'Right turn', 35, true], [5, 'Left turn', 35]]]]),
    rec(3, 'Bachata Basics', { category_id: 2, instructor_id: 2, class_type_id: 2, difficulty_level_id: 1, created_at: day(-20) },
      [[4, 'Basics', [[6, 'Side to side', 20, true], [7, 'Box step', 30]]]]),
    rec(4, 'Musicality in Motion', { category_id: 4, instructor_id: 3, class_type_id: 3, difficulty_level_id: 3, created_at: day(-70) },
      [[5, 'Accents', [[8, 'Hits and breaks', 45]]]]),
    rec(5, 'Footwork Drills', { category_id: 4, instructor_id: 4, class_type_id: 2, difficulty_level_id: 2, created_at: day(-5) },
      [[6, 'Drills', [[9, 'Fast feet', 25]]]]),
  ];
  const tip = (id, title, instructor_id, class_type_id, difficulty_level_id, created, free) => ({
    id, title, description: `${title}: a short tip.`, thumbnail: img(`tip-${id}`), video_url: hls(`tip-${id}`),
    created_at: day(created), instructor_id, class_type_id, difficulty_level_id, views: 0, free: !!free });
  const tips = [tip(1, 'Spotting in turns', 1, 3, 1, -2, true), tip(2, 'Frame and connection', 2, 1, 2, -9),
    tip(3, 'Bachata hip motion', 2, 3, 1, -15), tip(4, 'Musical accents', 3, 3, 3, -30),
    tip(5, 'Clean footwork', 4, 2, 2, -45, true), tip(6, 'Leading with the body', 1, 1, 2, -60)];
  const posts = [
    { id: 1, user_id: 2, text: 'Hey <a data-user-id="1">Ann Lee</a>, who is joining the salsa social this Friday?', image_url: null,
      created_at: t - 7200, status: 1, likes: new Set([3]), abuses: new Set(),
      comments: [{ id: 1, user_id: 3, text: 'Count me in!', created_at: t - 3600, abuses: new Set() }] },
    { id: 2, user_id: 1, text: 'First week of Salsa On1 done!', image_url: img('post-2'), created_at: t - DAY, status: 1,
      likes: new Set([2]), abuses: new Set(), comments: [{ id: 2, user_id: 2, text: 'Great job!', created_at: t - DAY + 600, abuses: new Set() }] },
    { id: 3, user_id: 3, text: 'Any tips for bachata body waves?', image_url: null, created_at: t - 3 * DAY, status: 1,
      likes: new Set(), abuses: new Set(), comments: [] },
  ];
  return {
    seq: { user: 3, post: 3, comment: 2 }, dict, liveClasses, recorded, tips, posts,
    users: [
      user(1, 'Ann', 'Lee', 'user@example.com', { gender_id: 2, country_id: 1, state_id: 1, city_string: 'Los Angeles', dob: '1992-04-12', proficiency_level_id: 2 }),
      user(2, 'Bob', 'Stone', 'member@example.com', { photo: img('user-2'), gender_id: 1, country_id: 2, dob: '1988-09-30', can_use_trial: false }),
      user(3, 'Carla', 'Diaz', 'carla@example.com', { photo: img('user-3'), gender_id: 2, country_id: 3 }),
    ],
    plans: [{ id: 1, months: 1, trial: 7, price: 9.99 }, { id: 2, months: 3, trial: 7, price: 24.99 }],
    notifications: [
      { id: 'n1', user_id: 1, title: 'New mention', text: 'Bob Stone mentioned you in a post', read_at: null, created_at: t - 7200,
        data: { type: 'feed', target: 'post', object: { post_id: 1, comment_id: 0 } } },
      { id: 'n2', user_id: 1, title: 'New tip', text: 'A new tip is available: Spotting in turns', read_at: iso(t - DAY), created_at: t - 2 * DAY,
        data: { type: 'tip', target: 'tip', object: null } },
    ],
    favorites: [{ user_id: 1, type: 'tip', id: 2, at: t - 300 }, { user_id: 1, type: 'live_class_video', id: 101, at: t - 200 },
      { user_id: 1, type: 'recorded_class', id: 1, at: t - 100 }],
    promoCodes: {}, // code -> months of access granted; only a test adds one (_admin/promocode)
    watched: new Map(), reviews: [], help: [], purchases: [], promoUses: [], passwordResets: [], deviceTokens: [],
    sessions: new Map(), ws: new Map(), appleCodes: new Map(), uploads: new Map(),
  };
}
let db = seed();

// ---------------------------------------------------------------- errors and lookups
const fail = (status, message, errors) => Object.assign(new Error(message), { status, errors });
const invalid = (field, message) => fail(422, message, { [field]: [message] });
const notFound = () => fail(404, 'Not found.');
const byId = (list, id) => list.find((x) => x.id === Number(id));
const must = (x) => { if (!x) throw notFound(); return x; };
const dictItem = (key, id) => (id == null ? null : byId(db.dict[key], id) || null);
const userById = (id) => byId(db.users, id);
const findLiveVideo = (vid) => {
  for (const lc of db.liveClasses) { const v = byId(lc.videos, vid); if (v) return { lc, v }; }
  return {};
};
const subscribed = (u) => !!u.ends_at && Date.parse(u.ends_at) > Date.now();
const access = (u, free) => (subscribed(u) || free ? 1 : 0);
const isFav = (u, type, id) => db.favorites.some((f) => f.user_id === u.id && f.type === type && f.id === id);
const watchedKey = (u, type, id) => `${u.id}:${type}:${id}`;
const isWatched = (u, type, id) => (db.watched.get(watchedKey(u, type, id)) || 0) > 0;
const reviewsOf = (type, ids) => {
  const rs = db.reviews.filter((r) => r.type === type && ids.includes(r.id));
  return { rating: rs.length ? rs.reduce((s, r) => s + r.rating, 0) / rs.length : 0, count: rs.length };
};
const ids = (q, name) => { // Retrofit sends name[]=1&name[]=2; qs folds that into q[name]
  const v = q[name] !== undefined ? q[name] : q[name + '[]'];
  if (v === undefined || v === '') return null;
  return [].concat(v).map(Number).filter((n) => !Number.isNaN(n));
};
const has = (list, value) => !list || !list.length || list.includes(value);
const pageOf = (q, list, defaultSize = 20) => {
  const page = Math.max(1, parseInt(q.page, 10) || 1), size = Math.max(1, parseInt(q.per_page || q.limit, 10) || defaultSize);
  return list.slice((page - 1) * size, page * size);
};
const text = (v) => (typeof v === 'string' ? v.trim() : '');

// ---------------------------------------------------------------- JSON shapes (snake_case, as Gson reads them)
const userJson = (u) => ({
  id: u.id, first_name: u.first_name, last_name: u.last_name, photo: u.photo, proficiency_level: dictItem('proficiency_level', u.proficiency_level_id),
  country: dictItem('countries', u.country_id), state: dictItem('states', u.state_id), city_string: u.city_string, dob: u.dob,
  gender: dictItem('genders', u.gender_id), role_id: u.role_id, email: u.email, email_verified: u.email_verified,
  has_password: u.has_password, subprofile: null, email_notifications_enabled: u.email_notifications_enabled,
});
const feedUser = (u) => ({ id: u.id, first_name: u.first_name, last_name: u.last_name, photo: u.photo, subprofile: null });
const instructor = (id) => dictItem('instructors', id);
const liveVideoJson = (u, lc, v) => ({
  id: v.id, title: v.title, description: v.description, image: v.image, difficulty_level: dictItem('difficulty_levels', v.difficulty_level_id),
  status_id: v.status_id, start_datetime: v.start_datetime, end_datetime: v.end_datetime, protected: lc.protected,
  favorite: isFav(u, 'live_class_video', v.id), watched: isWatched(u, 'live_class_video', v.id), week: v.week,
  reviews: reviewsOf('live_class_video', [v.id]), paused_at: v.paused_at, pause: v.pause, has_access: access(u, lc.free || v.free),
  instructor: instructor(lc.instructor_id), live_class_id: lc.id, live_class_title: lc.title,
});
const isArchive = (lc) => lc.end_date < day(0);
const liveClassJson = (u, lc, videoFilter = () => true) => {
  const upcoming = lc.videos.filter((v) => v.status_id === PENDING || LIVE_STATES.includes(v.status_id))
    .sort((a, b) => a.start_datetime - b.start_datetime);
  const next = upcoming.find((v) => LIVE_STATES.includes(v.status_id)) || upcoming[0];
  return {
    id: lc.id, title: lc.title, description: lc.description, current_week: next ? next.week : null, image: lc.image,
    live: lc.videos.some((v) => LIVE_STATES.includes(v.status_id)),
    next_live: next ? { title: next.title, start_datetime: next.start_datetime, end_datetime: next.end_datetime } : null,
    class_type: dictItem('class_types', lc.class_type_id), difficulty_level: dictItem('difficulty_levels', lc.difficulty_level_id),
    instructor: instructor(lc.instructor_id), start_date: lc.start_date, end_date: lc.end_date, protected: lc.protected,
    deactivated: lc.deactivated, bookmarked: lc.videos.some((v) => isFav(u, 'live_class_video', v.id)),
    is_ongoing: lc.start_date <= day(0) && !isArchive(lc), reviews: reviewsOf('live_class_video', lc.videos.map((v) => v.id)),
    weeks: lc.weeks, videos: lc.videos.filter(videoFilter).map((v) => liveVideoJson(u, lc, v)), has_access: access(u, lc.free),
  };
};
const recordedJson = (u, rc) => {
  const moves = rc.groups.flatMap((g) => g.moves);
  const rv = reviewsOf('recorded_class', [rc.id]);
  return {
    id: rc.id, title: rc.title, description: rc.description, thumbnail: rc.thumbnail, photo: rc.photo, video_url: rc.video_url,
    created_at: rc.created_at, views: rc.views, difficulty_level: dictItem('difficulty_levels', rc.difficulty_level_id),
    moves_groups: rc.groups.map((g) => ({ id: g.id, name: g.name, sort_num: g.sort_num, moves: g.moves.map((m) => ({
      id: m.id, recorded_class_id: rc.id, title: m.title, thumbnail: m.thumbnail, video_url: m.video_url,
      is_watched: isWatched(u, 'move', m.id), duration_sec: m.duration_sec, has_access: access(u, rc.free || m.free) })) })),
    category: dictItem('categories', rc.category_id), instructor: instructor(rc.instructor_id), class_type: dictItem('class_types', rc.class_type_id),
    reviews_count: rv.count, rating: Math.round(rv.rating), has_access: access(u, rc.free), is_favorite: isFav(u, 'recorded_class', rc.id),
    is_new: rc.created_at >= day(-14), is_watched_all_moves: moves.length > 0 && moves.every((m) => isWatched(u, 'move', m.id)),
  };
};
const tipJson = (u, tp) => ({
  id: tp.id, title: tp.title, description: tp.description, thumbnail: tp.thumbnail, video_url: tp.video_url, created_at: tp.created_at,
  instructor: instructor(tp.instructor_id), difficulty_level: dictItem('difficulty_levels', tp.difficulty_level_id),
  class_type: dictItem('class_types', tp.class_type_id), is_favorite: isFav(u, 'tip', tp.id), is_watched: isWatched(u, 'tip', tp.id),
  is_new: tp.created_at >= day(-14), views: tp.views, has_access: access(u, tp.free),
});
// A bookmark as FavoriteItem, plus the ids the list filters look at (dropped before sending)
const favoriteItem = (f) => {
  if (f.type === 'tip') {
    const tp = byId(db.tips, f.id);
    return tp && { id: tp.id, title: tp.title, image: tp.thumbnail, video_url: tp.video_url, instructor: instructor(tp.instructor_id),
      difficulty_level: dictItem('difficulty_levels', tp.difficulty_level_id), type: 'tip', _f: tp };
  }
  if (f.type === 'recorded_class') {
    const rc = byId(db.recorded, f.id);
    return rc && { id: rc.id, title: rc.title, image: rc.thumbnail, video_url: rc.video_url, instructor: instructor(rc.instructor_id),
      difficulty_level: dictItem('difficulty_levels', rc.difficulty_level_id), type: 'recorded_class', _f: rc };
  }
  const { lc, v } = findLiveVideo(f.id);
  return v && { id: v.id, title: v.title, image: v.image, video_url: hls(`video-${v.id}`), instructor: instructor(lc.instructor_id),
    difficulty_level: dictItem('difficulty_levels', v.difficulty_level_id), type: 'live_class_video', live_class_id: lc.id,
    live_class_title: lc.title, _f: lc };
};
const favoritesOf = (u) => db.favorites.filter((f) => f.user_id === u.id).sort((a, b) => b.at - a.at).map(favoriteItem).filter(Boolean);
const stripF = ({ _f, ...item }) => item;
const postJson = (u, p) => ({
  id: p.id, text: p.text, image_url: p.image_url, created_at: p.created_at, status: p.status, likes_count: p.likes.size,
  comments_count: p.comments.length, user: feedUser(userById(p.user_id)), has_my_like: p.likes.has(u.id), has_my_abuse: p.abuses.has(u.id),
});
const commentJson = (u, c) => ({ id: c.id, text: c.text, created_at: c.created_at, has_my_abuse: c.abuses.has(u.id), user: feedUser(userById(c.user_id)) });
const paymentJson = (u) => ({
  subscribed: subscribed(u), on_trial: subscribed(u) && u.on_trial, ends_at: u.ends_at || '', status: subscribed(u) ? 'active' : 'inactive',
  has_payment_method: db.purchases.some((p) => p.user_id === u.id), card_brand: '', card_last_four: '', discount_percent: 0,
  discount_months: 0, can_apply_coupon: !subscribed(u), can_use_trial: u.can_use_trial, plans: db.plans,
});
const hasLive = () => db.liveClasses.some((lc) => !lc.deactivated && lc.videos.some((v) => LIVE_STATES.includes(v.status_id)));
const ok = (result) => (result === undefined ? { success: true } : { success: true, result });

// ---------------------------------------------------------------- sessions
function newSession(u, body = {}) {
  const token = rid(), expired_at = iso(now() + 30 * DAY);
  db.sessions.set(token, { token, user_id: u.id, expired_at, ws_token: null,
    device: { os: body.device_os, os_version: body.device_os_version, name: body.device_name, token: body.device_token } });
  return ok({ token: { token, expired_at } });
}
const tokenResult = (req) => ok({ token: { token: req.session.token, expired_at: req.session.expired_at } });
function auth(req, res, next) {
  const s = db.sessions.get(req.get('X-Auth-Token') || '');
  if (!s || Date.parse(s.expired_at) < Date.now()) return res.status(401).json({ success: false, message: 'Unauthenticated.' });
  req.session = s; req.user = userById(s.user_id); next();
}
function wsToken(u, session, videoId) {
  const token = rid(16);
  db.ws.set(token, { user_id: u.id, session: session.token, video_id: videoId });
  return token;
}
// Sign-in by an identity token: "google:<email>" / "apple:<email>", or a JWT whose payload has an email claim,
// names the account; any other non-empty token maps to <provider>-<sha1 prefix>@<provider>.example.
function oauthUser(provider, idToken) {
  const tok = text(idToken);
  if (!tok) throw invalid('id_token', 'The id token field is required.');
  let email = (tok.match(new RegExp(`^${provider}:(.+@.+)$`)) || [])[1];
  if (!email && tok.split('.').length === 3) {
    try { email = JSON.parse(Buffer.from(tok.split('.')[1], 'base64').toString()).email; } catch (e) { /* not a JWT */ }
  }
  email = (email || `${provider}-${crypto.createHash('sha1').update(tok).digest('hex').slice(0, 10)}@${provider}.example`).toLowerCase();
  return db.users.find((x) => x.email === email) || createUser(email.split('@')[0], provider === 'apple' ? 'Apple' : 'Google', email, null);
}
function createUser(first_name, last_name, email, password) {
  const u = Object.assign(userDefaults(), { id: ++db.seq.user, first_name, last_name, email,
    pw: password ? hashPw(password) : null, has_password: !!password, email_verified: !password });
  db.users.push(u);
  return u;
}
function notify(userId, title, textValue, data) {
  db.notifications.unshift({ id: crypto.randomUUID(), user_id: userId, title, text: textValue, read_at: null, created_at: now(), data });
}
function grant(u, months, trial) {
  const from = subscribed(u) ? Date.parse(u.ends_at) : Date.now();
  u.ends_at = new Date(from + months * 30 * DAY * 1000).toISOString();
  u.on_trial = !!trial;
  u.can_use_trial = false;
}

// ---------------------------------------------------------------- media: images drawn at request time, shipped clips
const crcTable = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
const crc32 = (buf) => { let c = 0xffffffff; for (const b of buf) c = crcTable[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
const PALETTE = [[46, 111, 216], [216, 76, 46], [56, 160, 96], [150, 70, 190], [230, 170, 40], [40, 160, 170], [200, 60, 120], [90, 90, 100]];
function solidPng(name, size = 96) {
  const [r, g, b] = PALETTE[crc32(Buffer.from(name)) % PALETTE.length];
  const row = Buffer.alloc(1 + size * 3);
  for (let x = 0; x < size; x++) row.set([r, g, b], 1 + x * 3);
  const chunk = (type, data) => {
    const td = Buffer.concat([Buffer.from(type), data]), len = Buffer.alloc(4), crc = Buffer.alloc(4);
    len.writeUInt32BE(data.length); crc.writeUInt32BE(crc32(td));
    return Buffer.concat([len, td, crc]);
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}
const PLAYLIST = '#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:2.0,\nclip.ts\n#EXT-X-ENDLIST\n';
const imageType = (buf) => (buf[0] === 0x89 && buf[1] === 0x50 ? ['image/png', 'png'] : buf[0] === 0xff && buf[1] === 0xd8 ? ['image/jpeg', 'jpg']
  : buf.slice(0, 3).toString() === 'GIF' ? ['image/gif', 'gif'] : buf.slice(8, 12).toString() === 'WEBP' ? ['image/webp', 'webp'] : null);
function saveUpload(file, prefix) {
  const type = file && imageType(file.buffer);
  if (!type) return null;
  const name = `${prefix}-${rid(6)}.${type[1]}`;
  db.uploads.set(name, { buf: file.buffer, type: type[0] });
  return `${BASE}/media/uploads/${name}`;
}

// ---------------------------------------------------------------- app
const app = express();
app.disable('x-powered-by');
app.set('etag', false);
app.use((req, res, next) => {
  res.on('finish', () => console.log(new Date().toISOString(), req.method, req.originalUrl, res.statusCode));
  next();
});
app.use(express.json());
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 10 * 1024 * 1024 } });

app.get('/media/img/:file', (req, res) => res.type('png').send(solidPng(req.params.file.replace(/\.png$/, ''))));
app.get('/media/video/:file', (req, res) => res.sendFile(path.join(MEDIA, 'clip.mp4')));
app.get('/media/hls/clip.ts', (req, res) => res.sendFile(path.join(MEDIA, 'clip.ts')));
app.get('/media/hls/:file', (req, res) => res.type('application/vnd.apple.mpegurl').send(Buffer.from(PLAYLIST)));
app.get('/media/uploads/:file', (req, res) => {
  const f = db.uploads.get(req.params.file);
  return f ? res.type(f.type).send(f.buf) : res.status(404).json({ message: 'Not found.' });
});

const api = express.Router();
app.use('/api/v1', api);
const wrap = (fn) => (req, res, next) => { try { const out = fn(req, res); if (out !== undefined) res.json(out); } catch (e) { next(e); } };
const route = (method, p, fn, ...mw) => api[method](p, auth, ...mw, wrap(fn));
const open = (method, p, fn, ...mw) => api[method](p, ...mw, wrap(fn));

// ----- no auth: dictionary, intro, register, login, forgot-password, oauth, the Apple page, test hooks
open('get', '/dictionary/all', () => ok(db.dict));
open('get', '/intro', () => ok({ url: mp4('intro') }));
open('post', '/auth/register', (req) => {
  const b = req.body, email = text(b.email).toLowerCase(), errors = {};
  if (!text(b.first_name)) errors.first_name = ['The first name field is required.'];
  if (!text(b.last_name)) errors.last_name = ['The last name field is required.'];
  if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) errors.email = ['The email must be a valid email address.'];
  else if (db.users.some((x) => x.email === email)) errors.email = ['The email has already been taken.'];
  if (typeof b.password !== 'string' || b.password.length < 6) errors.password = ['The password must be at least 6 characters.'];
  const first = Object.values(errors)[0];
  if (first) throw fail(422, first[0], errors);
  return newSession(createUser(text(b.first_name), text(b.last_name), email, b.password), b);
});
open('post', '/auth/login', (req) => {
  const u = db.users.find((x) => x.email === text(req.body.email).toLowerCase());
  if (!u || !u.pw || u.pw !== hashPw(String(req.body.password || ''))) throw invalid('email', 'The email or password is incorrect.');
  return newSession(u, req.body);
});
open('post', '/auth/forgot-password', (req) => {
  const u = db.users.find((x) => x.email === text(req.body.email).toLowerCase());
  if (!u) throw invalid('email', "We can't find a user with that email address.");
  db.passwordResets.push({ user_id: u.id, email: u.email, token: rid(8), at: now() });
  return { success: true, message: 'We have emailed your password reset link.' };
});
open('post', '/auth/oauth/google', (req) => newSession(oauthUser('google', req.body.id_token), req.body));
open('post', '/auth/oauth/apple', (req) => newSession(oauthUser('apple', req.body.id_token), req.body));
// Apple sign-in page (AppleActivity): finds or makes the Apple account (?email= picks another), opens a session and
// redirects to a page under /result whose element id="error" holds the session token (read by the WebView's JS).
open('get', '/oauth/apple', (req, res) => {
  const email = text(req.query.email).toLowerCase() || 'apple.user@example.com';
  const u = db.users.find((x) => x.email === email) || createUser('Apple', 'User', email, null);
  const code = rid(8);
  db.appleCodes.set(code, newSession(u, { device_os: req.query.device_os }).result.token.token);
  res.redirect(302, `/api/v1/oauth/apple/result?code=${code}`);
});
open('get', '/oauth/apple/result', (req, res) => {
  const token = db.appleCodes.get(String(req.query.code));
  db.appleCodes.delete(String(req.query.code));
  res.type('html').send('<!doctype html><html><head><meta charset="utf-8"><title>Sign in with Apple</title></head><body>' +
    (token ? `<p>Signed in.</p><input type="hidden" id="error" value="${token}">` : '<p>This sign-in link has expired.</p>') + '</body></html>');
});
// Test hooks: re-seed, drive a live video's status and pause (pushed to its stream sockets), read stored state.
open('post', '/_admin/reset', () => {
  Object.values(io.sockets.connected).forEach((s) => s.disconnect(true));
  db = seed();
  return ok();
});
open('post', '/_admin/live-video/:id/status', (req) => {
  const v = must(findLiveVideo(req.params.id).v), status_id = Number(req.body.status_id);
  if (!(status_id >= 1 && status_id <= COMPLETE)) throw invalid('status_id', 'The status id must be between 1 and 11.');
  v.status_id = status_id;
  if (!LIVE_STATES.includes(status_id)) { v.paused_at = null; v.pause = null; }
  io.to(`video:${v.id}`).emit('status', { status_id });
  io.emit('has_live_class', { has_live_class: hasLive() });
  return ok({ status_id, has_live: hasLive() });
});
open('post', '/_admin/live-video/:id/pause', (req) => {
  const v = must(findLiveVideo(req.params.id).v), minutes = Number(req.body.pause) || 0;
  v.pause = minutes > 0 ? minutes : null;
  v.paused_at = minutes > 0 ? new Date().toISOString() : null;
  io.to(`video:${v.id}`).emit('pause', { paused_at: v.paused_at, pause: v.pause });
  return ok({ paused_at: v.paused_at, pause: v.pause });
});
open('post', '/_admin/live-class/:id/copies', (req) => { // appends {count} copies of a live class (for paging)
  const lc = must(byId(db.liveClasses, req.params.id));
  for (let i = 0; i < (Number(req.body.count) || 0); i++) {
    const id = Math.max(...db.liveClasses.map((x) => x.id)) + 1;
    db.liveClasses.push(Object.assign({}, lc, req.body.with, { id, title: `${lc.title} ${id}`,
      videos: lc.videos.map((v, k) => Object.assign({}, v, { id: id * 100 + k + 1 })) }));
  }
  return ok({ total: db.liveClasses.length });
});
open('post', '/_admin/tip/:id/copies', (req) => { // appends {count} copies of a tip (for paging)
  const tp = must(byId(db.tips, req.params.id));
  for (let i = 0; i < (Number(req.body.count) || 0); i++) {
    const id = Math.max(...db.tips.map((x) => x.id)) + 1;
    db.tips.push(Object.assign({}, tp, { id, title: `${tp.title} ${id}` }));
  }
  return ok({ total: db.tips.length });
});
open('post', '/_admin/subscribe', (req) => { // gives {email} a subscription of {months}
  const u = must(db.users.find((x) => x.email === text(req.body.email).toLowerCase()));
  grant(u, Number(req.body.months) || 1, false);
  return ok({ ends_at: u.ends_at });
});
open('post', '/_admin/promocode', (req) => { // adds {promocode} granting {months}
  db.promoCodes[text(req.body.promocode).toUpperCase()] = Number(req.body.months) || 1;
  return ok();
});
open('get', '/_admin/state', () => ok({
  users: db.users.map((u) => Object.assign(userJson(u), { subscribed: subscribed(u), ends_at: u.ends_at })), help: db.help,
  purchases: db.purchases, promo_uses: db.promoUses, reviews: db.reviews, device_tokens: db.deviceTokens, password_resets: db.passwordResets,
  favorites: db.favorites, watched: Object.fromEntries(db.watched), sessions: db.sessions.size, sockets: Object.keys(io.sockets.connected).length,
}));

// ----- auth, password, device, websocket token
route('post', '/auth/logout', (req) => {
  db.sessions.delete(req.session.token);
  for (const [k, w] of db.ws) if (w.session === req.session.token) db.ws.delete(k);
  return ok();
});
route('post', '/auth/set-password', (req) => {
  if (typeof req.body.password !== 'string' || req.body.password.length < 6) throw invalid('password', 'The password must be at least 6 characters.');
  Object.assign(req.user, { pw: hashPw(req.body.password), has_password: true });
  return tokenResult(req);
});
route('post', '/auth/change-password', (req) => {
  const { old_password: oldPw, new_password: newPw } = req.body;
  if (!req.user.pw || req.user.pw !== hashPw(String(oldPw || ''))) throw invalid('old_password', 'The old password is incorrect.');
  if (typeof newPw !== 'string' || newPw.length < 6) throw invalid('new_password', 'The new password must be at least 6 characters.');
  req.user.pw = hashPw(newPw);
  return tokenResult(req);
});
route('put', '/auth/device-token', (req) => {
  if (!text(req.body.device_token)) throw invalid('device_token', 'The device token field is required.');
  req.session.device.token = text(req.body.device_token);
  db.deviceTokens = db.deviceTokens.filter((d) => d.token !== req.session.device.token)
    .concat({ user_id: req.user.id, token: req.session.device.token, at: now() });
  return ok();
});
route('get', '/auth/websocket-token', (req) => {
  if (!req.session.ws_token || !db.ws.has(req.session.ws_token)) req.session.ws_token = wsToken(req.user, req.session, null);
  return ok({ websocket_token: req.session.ws_token });
});
route('post', '/auth/set-promocode', (req) => {
  const months = db.promoCodes[text(req.body.promocode).toUpperCase()];
  if (!months) return { success: false, message: 'The promo code is invalid.' };
  grant(req.user, months, false);
  db.promoUses.push({ user_id: req.user.id, promocode: text(req.body.promocode).toUpperCase(), at: now() });
  return ok();
});

// ----- user
route('get', '/user/me', (req) => ok({ user: userJson(req.user) }));
route('post', '/user/me', (req) => {
  const u = req.user, b = req.body || {};
  if (req.file || (req.is('multipart') && !('first_name' in b))) { // multipart photo
    const url = saveUpload(req.file, `photo-${u.id}`);
    if (!url) throw invalid('photo', 'The photo must be an image.');
    u.photo = url;
  } else if ('photo' in b && !('first_name' in b)) { // {photo:null}
    u.photo = null;
  } else {
    const errors = {}, idOk = (key, v) => v == null || !!dictItem(key, v);
    if (!text(b.first_name)) errors.first_name = ['The first name field is required.'];
    if (!text(b.last_name)) errors.last_name = ['The last name field is required.'];
    if (b.dob != null && !(/^\d{4}-\d{2}-\d{2}$/.test(b.dob) && !Number.isNaN(Date.parse(b.dob)) && b.dob < day(0))) errors.dob = ['The dob is not a valid date.'];
    if (!idOk('genders', b.gender)) errors.gender = ['The selected gender is invalid.'];
    if (!idOk('countries', b.country)) errors.country = ['The selected country is invalid.'];
    if (!idOk('states', b.state)) errors.state = ['The selected state is invalid.'];
    if (!idOk('proficiency_level', b.proficiency_level)) errors.proficiency_level = ['The selected proficiency level is invalid.'];
    const first = Object.values(errors)[0];
    if (first) throw fail(422, first[0], errors);
    Object.assign(u, { first_name: text(b.first_name), last_name: text(b.last_name), dob: b.dob || null, city_string: b.city_string || null,
      gender_id: b.gender == null ? null : Number(b.gender), country_id: b.country == null ? null : Number(b.country),
      state_id: b.state == null ? null : Number(b.state), proficiency_level_id: b.proficiency_level == null ? null : Number(b.proficiency_level) });
  }
  return ok({ user: userJson(u) });
}, upload.single('photo'));
route('post', '/user/me/email-notifications', (req) => {
  if (typeof req.body.enable !== 'boolean') throw invalid('enable', 'The enable field must be true or false.');
  req.user.email_notifications_enabled = req.body.enable;
  return ok({ user: userJson(req.user) });
});
route('post', '/help', (req) => {
  const subject = text(req.body.subject), message = text(req.body.message);
  if (!subject) throw invalid('subject', 'The subject field is required.');
  if (!message) throw invalid('message', 'The message field is required.');
  db.help.push({ user_id: req.user.id, email: req.user.email, subject, message, at: now() });
  return ok();
});

// ----- payment
route('get', '/payment/status', (req) => ok(paymentJson(req.user)));
route('post', '/payment/iap/android', (req) => {
  const sku = text(req.body['subscription-id']), token = text(req.body['purchase-token']);
  if (!sku) throw invalid('subscription-id', 'The subscription id field is required.');
  if (!token) throw invalid('purchase-token', 'The purchase token field is required.');
  if (!db.purchases.some((p) => p.purchase_token === token)) {
    db.purchases.push({ user_id: req.user.id, package_name: req.body['package-name'], subscription_id: sku, purchase_token: token, at: now() });
    grant(req.user, /3months/.test(sku) ? 3 : 1, /trial/.test(sku));
  }
  return ok();
});

// ----- live classes
const liveFilter = (q) => {
  const f = { instructor: ids(q, 'instructor_id'), category: ids(q, 'category_id'), difficulty: ids(q, 'difficulty_level_id'),
    level: ids(q, 'level_id'), classType: ids(q, 'class_type_id') };
  return (lc) => !lc.deactivated && has(f.instructor, lc.instructor_id) && has(f.category, lc.category_id) &&
    has(f.difficulty, lc.difficulty_level_id) && has(f.level, lc.level_id) && has(f.classType, lc.class_type_id);
};
const byNextLive = (u) => (a, b) => {
  const key = (lc) => { const n = liveClassJson(u, lc).next_live; return n ? n.start_datetime : Infinity; };
  return key(a) - key(b);
};
route('get', '/live-class/find', (req) => {
  const q = req.query;
  let list = db.liveClasses.filter(liveFilter(q));
  if (q.archive_only === '1') list = list.filter(isArchive).sort((a, b) => (a.end_date < b.end_date ? 1 : -1));
  else if (q.live_and_future === '1' || q.exclude_completed === '1') list = list.filter((lc) => !isArchive(lc)).sort(byNextLive(req.user));
  return ok({ live_classes: pageOf(q, list).map((lc) => liveClassJson(req.user, lc)), total: list.length });
});
route('get', '/live-class/has-live', () => ok({ has_live: hasLive() }));
// archive_only=1 keeps the recorded (complete) videos, live_and_future=1 the live and upcoming ones
route('get', '/live-class/:id(\\d+)', (req) => {
  const lc = must(byId(db.liveClasses, req.params.id));
  const filter = req.query.archive_only === '1' ? (v) => v.status_id === COMPLETE
    : req.query.live_and_future === '1' ? (v) => v.status_id !== COMPLETE : () => true;
  return ok({ live_class: liveClassJson(req.user, lc, filter) });
});
route('post', '/live-class/:id(\\d+)/secret-validate', (req) => {
  const lc = must(byId(db.liveClasses, req.params.id));
  return ok({ validate: !lc.protected || text(req.body.secret) === lc.secret });
});
route('get', '/live-class/:id(\\d+)/related-recorded-classes', (req) => {
  const lc = must(byId(db.liveClasses, req.params.id));
  const list = db.recorded.filter((rc) => rc.category_id === lc.category_id || rc.instructor_id === lc.instructor_id);
  return ok({ recorded_classes: list.map((rc) => recordedJson(req.user, rc)), total: list.length });
});
// The video calls: the class and video must match, a protected class needs ?secret=, and watching needs access
const liveVideo = (req, { needAccess = true, checkSecret = true } = {}) => {
  const lc = must(byId(db.liveClasses, req.params.id)), v = must(byId(lc.videos, req.params.vid));
  if (checkSecret && lc.protected && text(req.query.secret) !== lc.secret) throw invalid('secret', 'The secret is invalid.');
  if (needAccess && !access(req.user, lc.free || v.free)) throw fail(403, 'A subscription is needed to watch this video.');
  return { lc, v };
};
route('get', '/live-class/:id(\\d+)/video/:vid(\\d+)', (req) => {
  const { lc, v } = liveVideo(req, { needAccess: false });
  return ok({ live_class_video: liveVideoJson(req.user, lc, v) });
});
route('get', '/live-class/:id(\\d+)/video/:vid(\\d+)/connect', (req) => {
  const { v } = liveVideo(req);
  const url = v.status_id === COMPLETE ? hls(`video-${v.id}`) : hls(`live-${v.id}`);
  return ok({ url, websocket_token: wsToken(req.user, req.session, v.id) });
});
route('get', '/live-class/:id(\\d+)/video/:vid(\\d+)/watch', (req) => {
  const { v } = liveVideo(req);
  if (v.status_id !== COMPLETE) throw invalid('video', 'This video is not recorded yet.');
  return ok({ url: hls(`video-${v.id}`) });
});
route('get', '/live-class/:id(\\d+)/video/:vid(\\d+)/mark-as-watched', (req) => {
  const { v } = liveVideo(req);
  db.watched.set(watchedKey(req.user, 'live_class_video', v.id), 1);
  return ok();
});
const review = (req, type, id) => {
  const rating = Number(req.body.rating);
  if (!(Number.isInteger(rating) && rating >= 1 && rating <= 5)) throw invalid('rating', 'The rating must be between 1 and 5.');
  db.reviews = db.reviews.filter((r) => !(r.user_id === req.user.id && r.type === type && r.id === id))
    .concat({ user_id: req.user.id, type, id, rating, review: text(req.body.review), at: now() });
  return ok();
};
route('post', '/live-class/:id(\\d+)/video/:vid(\\d+)/review', (req) => review(req, 'live_class_video', liveVideo(req, { checkSecret: false, needAccess: false }).v.id));
route('post', '/live-class/:id(\\d+)/video/:vid(\\d+)/message', (req) => {
  const { v } = liveVideo(req, { checkSecret: false });
  const message = text(req.body.message);
  if (!message) throw invalid('message', 'The message field is required.');
  const payload = { user: userJson(req.user), datetime: new Date().toISOString(), message };
  io.to(`video:${v.id}`).emit('message', payload);
  return ok();
});
route('get', '/video-assets', () => ok({ intro: mp4('intro'), live_intro: mp4('live-intro'), live_countdown: mp4('live-countdown'),
  live_outro: mp4('live-outro'), live_3_2_1: mp4('live-3-2-1') }));

// ----- recorded classes, moves, tips
const contentFilter = (q) => {
  const f = { instructor: ids(q, 'instructor_id'), classType: ids(q, 'class_type_id'), difficulty: ids(q, 'difficulty_level_id') };
  return (x) => has(f.instructor, x.instructor_id) && has(f.classType, x.class_type_id) && has(f.difficulty, x.difficulty_level_id);
};
route('get', '/classes-categories/:id(\\d+)/classes', (req) => {
  must(dictItem('categories', req.params.id));
  const list = db.recorded.filter((rc) => rc.category_id === Number(req.params.id)).filter(contentFilter(req.query));
  return ok({ recorded_classes: pageOf(req.query, list).map((rc) => recordedJson(req.user, rc)), total: list.length });
});
route('get', '/classes-categories/:id(\\d+)/instructors', (req) => {
  const cat = Number(must(dictItem('categories', req.params.id)).id);
  const used = new Set([...db.recorded, ...db.liveClasses].filter((x) => x.category_id === cat).map((x) => x.instructor_id));
  return ok({ instructors: db.dict.instructors.filter((i) => used.has(i.id)) });
});
route('get', '/classes/:id(\\d+)', (req) => {
  const rc = must(byId(db.recorded, req.params.id));
  rc.views++;
  return ok({ class: recordedJson(req.user, rc) });
});
route('get', '/classes/:id(\\d+)/related', (req) => {
  const rc = must(byId(db.recorded, req.params.id));
  const list = db.recorded.filter((x) => x.id !== rc.id && (x.category_id === rc.category_id || x.instructor_id === rc.instructor_id));
  return ok({ recorded_classes: list.map((x) => recordedJson(req.user, x)), total: list.length });
});
route('post', '/classes/:id(\\d+)/review', (req) => review(req, 'recorded_class', must(byId(db.recorded, req.params.id)).id));
const watch = (req, type, item) => {
  const sec = Number(req.body.watched_sec);
  if (!(Number.isInteger(sec) && sec >= 0)) throw invalid('watched_sec', 'The watched sec must be a whole number of seconds.');
  const key = watchedKey(req.user, type, item.id);
  db.watched.set(key, Math.max(db.watched.get(key) || 0, sec));
  return ok();
};
route('post', '/moves/:id(\\d+)/watch', (req) => {
  const move = db.recorded.flatMap((rc) => rc.groups.flatMap((g) => g.moves)).find((m) => m.id === Number(req.params.id));
  return watch(req, 'move', must(move));
});
route('post', '/tips/:id(\\d+)/watch', (req) => {
  const tp = must(byId(db.tips, req.params.id));
  tp.views++;
  return watch(req, 'tip', tp);
});
route('get', '/tips', (req) => ok({ data: pageOf(req.query, db.tips.filter(contentFilter(req.query))).map((tp) => tipJson(req.user, tp)) }));
route('get', '/search', (req) => {
  const q = req.query, words = text(q.text).toLowerCase(), match = (x) => x.title.toLowerCase().includes(words) && contentFilter(q)(x);
  return ok({
    recorded_classes: pageOf(q, db.recorded.filter(match)).map((rc) => recordedJson(req.user, rc)),
    live_classes: pageOf(q, db.liveClasses.filter((lc) => !lc.deactivated && match(lc))).map((lc) => liveClassJson(req.user, lc)),
    tips: pageOf(q, db.tips.filter(match)).map((tp) => tipJson(req.user, tp)),
  });
});

// ----- bookmarks
route('post', '/favorite/save', (req) => {
  const { type, status } = req.body, id = Number(req.body.id);
  if (!['tip', 'recorded_class', 'live_class_video'].includes(type)) throw invalid('type', 'The selected type is invalid.');
  if (!favoriteItem({ type, id })) throw invalid('id', 'The selected id is invalid.');
  db.favorites = db.favorites.filter((f) => !(f.user_id === req.user.id && f.type === type && f.id === id));
  if (status === true || status === 1 || status === 'true') db.favorites.push({ user_id: req.user.id, type, id, at: Date.now() / 1000 });
  return ok();
});
route('get', '/favorite', (req) => {
  const match = contentFilter(req.query);
  const list = favoritesOf(req.user).filter((it) => match(it._f) && (!req.query.type || it.type === req.query.type)).map(stripF);
  return ok({ favorites: pageOf(req.query, list) });
});
route('get', '/favorite/latest', (req) => {
  const all = favoritesOf(req.user).map(stripF), of = (type) => all.filter((it) => it.type === type).slice(0, 10);
  return ok({ recorded_classes: of('recorded_class'), live_class_videos: of('live_class_video'), tips: of('tip') });
});

// ----- notifications
route('get', '/notification', (req) => {
  const list = db.notifications.filter((n) => n.user_id === req.user.id);
  return ok({ notifications: pageOf(req.query, list).map(({ id, title, text: t, read_at, data }) => ({ id, title, text: t, read_at, data })) });
});
route('post', '/notification/mark-as-read/:id', (req) => {
  const n = must(db.notifications.find((x) => x.id === req.params.id && x.user_id === req.user.id));
  n.read_at = n.read_at || new Date().toISOString();
  return ok();
});

// ----- community feed
const postOf = (req) => must(byId(db.posts, req.params.post_id));
const mentions = (html) => [...new Set([...String(html).matchAll(/data-user-id="(\d+)"/g)].map((m) => Number(m[1])))];
const feedData = (post_id, comment_id) => ({ type: 'feed', target: 'post', object: { post_id, comment_id } });
route('get', '/feed', (req) => {
  const list = [...db.posts].sort((a, b) => b.created_at - a.created_at);
  return ok({ posts: pageOf(req.query, list).map((p) => postJson(req.user, p)), total: list.length });
});
route('get', '/feed/users/search', (req) => {
  const term = text(req.query.term).replace(/^@/, '').toLowerCase();
  const list = db.users.filter((u) => u.id !== req.user.id && `${u.first_name} ${u.last_name}`.toLowerCase().includes(term));
  return ok({ users: list.slice(0, Math.max(1, parseInt(req.query.limit, 10) || 10)).map(feedUser) });
});
route('post', '/feed', (req) => {
  const html = text(req.body.html);
  if (!html && !req.file) throw invalid('message', 'The post needs a text or a picture.');
  const image_url = req.file ? saveUpload(req.file, 'post') : null;
  if (req.file && !image_url) throw invalid('photo', 'The image must be a picture.');
  const p = { id: ++db.seq.post, user_id: req.user.id, text: html, image_url, created_at: now(), status: 1, likes: new Set(), abuses: new Set(), comments: [] };
  db.posts.push(p);
  mentions(html).filter((id) => id !== req.user.id && userById(id))
    .forEach((id) => notify(id, 'New mention', `${req.user.first_name} ${req.user.last_name} mentioned you in a post`, feedData(p.id, 0)));
  return ok({ post: postJson(req.user, p) });
}, upload.single('image'));
route('get', '/feed/:post_id(\\d+)', (req) => {
  const p = postOf(req);
  return ok({ post: postJson(req.user, p), comments: p.comments.map((c) => commentJson(req.user, c)) });
});
route('post', '/feed/:post_id(\\d+)', (req) => {
  const p = postOf(req), html = text(req.body.html);
  if (!html) throw invalid('message', 'The comment text is required.');
  const c = { id: ++db.seq.comment, user_id: req.user.id, text: html, created_at: now(), abuses: new Set() };
  p.comments.push(c);
  const who = `${req.user.first_name} ${req.user.last_name}`;
  if (p.user_id !== req.user.id) notify(p.user_id, 'New comment', `${who} commented on your post`, feedData(p.id, c.id));
  mentions(html).filter((id) => id !== req.user.id && id !== p.user_id && userById(id))
    .forEach((id) => notify(id, 'New mention', `${who} mentioned you in a comment`, feedData(p.id, c.id)));
  return ok({ post: postJson(req.user, p), comments: p.comments.map((x) => commentJson(req.user, x)) });
});
route('put', '/feed/:post_id(\\d+)/like', (req) => { postOf(req).likes.add(req.user.id); return ok(); });
route('delete', '/feed/:post_id(\\d+)/like', (req) => { postOf(req).likes.delete(req.user.id); return ok(); });
route('put', '/feed/:post_id(\\d+)/abuse', (req) => { postOf(req).abuses.add(req.user.id); return ok(); });
route('put', '/feed/:post_id(\\d+)/:comment_id(\\d+)/abuse', (req) => {
  must(byId(postOf(req).comments, req.params.comment_id)).abuses.add(req.user.id);
  return ok();
});

api.use((req, res) => res.status(404).json({ success: false, message: 'Not found.' }));
app.use((req, res) => res.status(404).json({ success: false, message: 'Not found.' }));
app.use((e, req, res, next) => { // eslint-disable-line no-unused-vars
  if (e.type === 'entity.parse.failed') return res.status(400).json({ success: false, message: 'Malformed JSON.' });
  if (e instanceof multer.MulterError) return res.status(422).json({ success: false, message: e.message, errors: { photo: [e.message] } });
  if (!e.status) console.error(e);
  res.status(e.status || 500).json({ success: false, message: e.status ? e.message : 'Server error.', errors: e.errors || {} });
});

// ---------------------------------------------------------------- start: REST + pages + media, and socket.io
const dir = process.argv[2] || path.join(__dirname, '..', '..', 'target', 'server');
const tls = { key: fs.readFileSync(path.join(dir, 'server.key')), cert: fs.readFileSync(path.join(dir, 'server.crt')) };
const restServer = https.createServer(tls, app);
const socketServer = https.createServer(tls, (req, res) => { res.statusCode = 404; res.end(); });
const io = socketio(socketServer, { serveClient: false });
// The token is the REST websocket_token: the main one (GET /auth/websocket-token) or a stream one (/connect),
// which also joins the socket to its video's room for status, pause and message events.
io.use((socket, next) => {
  const w = db.ws.get(String(socket.handshake.query.token || ''));
  if (!w || !db.sessions.has(w.session)) return next(new Error('Unauthenticated.'));
  socket.ws = w;
  next();
});
io.on('connection', (socket) => {
  console.log(new Date().toISOString(), 'socket connected', socket.ws.video_id ? `video ${socket.ws.video_id}` : 'main', `user ${socket.ws.user_id}`);
  if (socket.ws.video_id) socket.join(`video:${socket.ws.video_id}`);
  socket.emit('has_live_class', { has_live_class: hasLive() });
});
const httpsPort = Number(process.env.HTTPS_PORT || 443), socketPort = Number(process.env.SOCKET_PORT || 85);
const bindAddress = process.env.BIND_ADDRESS || '127.0.0.1';
restServer.listen(httpsPort, bindAddress, () => socketServer.listen(socketPort, bindAddress, () =>
  console.log(`stand-in listening: https ${httpsPort} (REST, Apple page, media), socket.io ${socketPort}`)));
