// Stand-in for the S3-compatible object store of the attachment jobs (sys_paramValue 90100512, type 1):
// the npm package s3rver serves the S3 REST API (signature checked with its keys S3RVER / S3RVER, path-style
// buckets). Objects live in a fresh folder under the system temp dir, emptied when the server stops.
// Port: S3_PORT (default 18120); bucket: S3_BUCKET (default nsface-files); the sys_paramValue rows name both.
'use strict';
const fs = require('fs');
const os = require('os');
const path = require('path');
const S3rver = require('s3rver');

const port = Number(process.env.S3_PORT || 18120);
const bucket = process.env.S3_BUCKET || 'nsface-files';
const directory = fs.mkdtempSync(path.join(os.tmpdir(), 'ns-face-s3-'));

new S3rver({
    address: '127.0.0.1',
    port,
    silent: false,
    directory,
    resetOnClose: true,
    configureBuckets: [{ name: bucket }],
}).run().then(() => console.log(`s3rver on 127.0.0.1:${port}, bucket ${bucket}`), err => {
    console.error(err);
    process.exit(1);
});
